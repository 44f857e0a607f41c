package tmsa.pv.adarsh.local

import java.io.Serializable

/**
 * Serializable; table_id and isImageUpload are non-null, and mutating vars changes hashCode.
 */
data class Inventory(
    var VTABSSRNo: String?,
    val id: Int?,
    val name: String?,
    val code: String?,
    val sub_category: String?,
    val isSelected: Int?,
    val image:String?,
    var table_id:String,
    var isImageUpload:Int
) :Serializable
