/*
 * Room entity for the kyc table, keyed by the nullable Int id.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kyc")
data class Kyc(
    val code: String?,
    @PrimaryKey
    val id: Int?,
    val name: String?,
    val sub_category: String?
)
