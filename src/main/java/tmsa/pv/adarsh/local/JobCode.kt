package tmsa.pv.adarsh.local

/**
 * Every field is nullable, and hours and estimates are strings, so they must be null-checked and
 * parsed before any arithmetic.
 */
data class JobCode(
    val SlNo: Int?,
    val id: String?,
    val ppl: String?,
    val jobCode: String?,
    val jobCodeDescription: String?,
    val standardLabourHours: String?,
    val billingHours: String?,
    val partsEstimate: String?,
    val type: String?,
    val status: String?,
    val aggregate: String?,
    val jobCodeType: String?,
    val maxJobAllowed: String?,
    val extraChargeAllowed: String?,
    val labourType: String?,
    val bu: String?,
    val LastUpdatedDate: String?
)
