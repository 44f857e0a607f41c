package tmsa.pv.adarsh.local

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class ServiceList (
        val slNo: Int?,
        val type: String?,
        val display: String?,
        val subType:String?,
        val language:String?,
        val orderId:String?,
        val rowID:String?,
        val lastUpdated:String?,
        val activeFlag:String?)
