/*
 * A Room row in customerSignatureList keyed by id, with code, name and sub_category as nullable
 * text.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "customerSignatureList")
data class CustomerSignature(
    val code: String?,
    @PrimaryKey
    val id: Int?,
    val name: String?,
    val sub_category: String?
)
