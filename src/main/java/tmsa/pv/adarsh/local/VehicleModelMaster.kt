/*
 * Room table whose single column, VehicleName, is also its primary key.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "VehicleModelMaster")
data class VehicleModelMaster ( @PrimaryKey var VehicleName: String)
