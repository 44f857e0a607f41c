/*
 * Represents one Room row of the Inventory table, tying an item to a vtab_ssrid.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The key is table_id, not vtab_ssrid, so one vtab_ssrid can own many inventory rows.
 */
@Entity(tableName = "Inventory")
data class Inventory(
    @ColumnInfo(name = "vtab_ssrid")
    var VTABSSRNo: String?,
    val id: Int?,
    val name: String?,
    val code: String?,
    val sub_category: String?,
    val isSelected: Int?,
    val image:String?,
    @PrimaryKey
    var table_id:String,
    var isImageUpload:Int
) :Serializable
