package tmsa.pv.adarsh.local

/**
 * Same fields as RevisitMaster, but a separate data class, so instances of the two never compare
 * equal.
 */
data class RoadType(
    val slNo: Int?,
    val type: String?,
    val display: String?,
    val subType: String?,
    val language: String?,
    val orderId: String?,
    val rowID: String?,
    val lastUpdated: String?,
    val activeFlag: String?
)
