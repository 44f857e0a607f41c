package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One tyre option offered in the parts inventory; name is the whole key, as make is for
 * BatteryMake.
 */
@Entity(tableName = "Tyre")
data class Tyre(
    @PrimaryKey
    val name: String
)
