/*
 * Defines a Room row for the partsInventory table, keyed by the non-null string table_id, while
 * every other field may be null.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Implements Serializable, so a row can be written with Java serialization.
 */
@Entity(tableName = "partsInventory")
data class PartsInventory(
    @ColumnInfo(name = "vtab_ssrid")
    var VTABSSRNo:String?,
    val id:Int?,
    val name:String?,
    val code:String?,
    val sub_category:String?,
    val optionSelected:String?,
    @PrimaryKey
    var table_id:String):Serializable
