/*
 * Stores one fuel record, its image reference and an upload flag as a Room row for each
 * vtab_ssrid.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Because vtab_ssrid is the primary key, the table holds at most one row per value.
 */
@Entity(tableName = "fuelInventory")
data class FuelInventory(
    @PrimaryKey @ColumnInfo(name = "vtab_ssrid")
    var VTABSSRNo: String,
    val fuel: String?,
    val fuelImage: String?,
    var isImageUpload: Int?,
    val code: String?,
    val name: String?,
) : Serializable
