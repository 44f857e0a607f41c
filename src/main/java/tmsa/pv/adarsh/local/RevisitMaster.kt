package tmsa.pv.adarsh.local

/**
 * Every field is nullable, and equals and hashCode compare all nine, including lastUpdated.
 */
data class RevisitMaster(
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
