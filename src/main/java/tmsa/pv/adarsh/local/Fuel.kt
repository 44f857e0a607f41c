/*
 * Room entity for the fuel table, with the same four fields and id key as ExternalImage.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fuel")
data class Fuel (
        val code: String?,
        @PrimaryKey val id: Int?,
        val name: String?,
        val sub_category: String?
)
