/*
 * Room entity for the ExternalImage table, keyed by a nullable integer id.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ExternalImage")
data class ExternalImage (
    val code: String?,
        @PrimaryKey val id: Int?,
        val name: String?,
        val sub_category: String?
)
