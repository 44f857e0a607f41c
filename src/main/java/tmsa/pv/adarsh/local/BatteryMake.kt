/*
 * Room entity whose only column, make, is the primary key, so each make is unique.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BatteryMake")
data class BatteryMake(
    @PrimaryKey
    val make: String
)
