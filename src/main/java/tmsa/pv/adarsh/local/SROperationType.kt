package tmsa.pv.adarsh.local

/**
 * Unlike its sibling types, display is non-null, so a null display passed from Java throws at
 * construction.
 */
data class SROperationType(
    val slNo: Int?,
    val type: String?,
    val display: String,
    val subType: String?,
    val language: String?,
    val orderId: String?,
    val rowID: String?,
    val lastUpdated: String?,
    val activeFlag: String?
)
