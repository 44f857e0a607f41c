/*
 * Room entity storing one interior record per row of the VehicleInterior table.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is non-null; the other columns accept null.
 */
@Entity(tableName = "VehicleInterior")
data class VehicleInterior(
    val code: String?,
    @PrimaryKey
    val id: Int,
    val name: String?,
    val sub_category:String?
)
