package tmsa.pv.adarsh.local

import java.io.Serializable

/**
 * Serializable, so every property type must stay serializable. equals/hashCode include the mutable
 * VTABSSRNo and table_id, so changing them breaks hashed lookups.
 */
data class PartsInventory(
    var VTABSSRNo:String?,
    val id:Int?,
    val name:String?,
    val code:String?,
    val sub_category:String?,
    val optionSelected:String?,
    var table_id:String):Serializable
