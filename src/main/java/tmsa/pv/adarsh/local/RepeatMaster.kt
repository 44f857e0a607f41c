package tmsa.pv.adarsh.local

/**
 * Every field is nullable, including rowID, orderId and activeFlag, so readers must handle null
 * for each.
 */
data class RepeatMaster(
    val slNo:Int?,
    val type:String?,
    val display:String?,
    val subType:String?,
    val language:String?,
    val orderId:String?,
    val rowID:String?,
    val lastUpdated:String?,
    val activeFlag:String?
)
