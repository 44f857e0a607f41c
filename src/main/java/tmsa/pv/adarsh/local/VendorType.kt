package tmsa.pv.adarsh.local

/**
 * Every field is nullable, so callers must handle any absent column.
 */
data class VendorType(
    val slNo: Int?,
    val type: String?,
    val display: String?,
    val subType: String?,
    val language: String?,
    val orderId: String?,
    val rowID: String?,
    val lastUpdated: String?,
    val activeFlag: String?,
)
