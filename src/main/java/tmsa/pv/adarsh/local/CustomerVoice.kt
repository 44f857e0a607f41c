/*
 * Room entity for customerVoiceList rows, keyed by id and bulk-loaded and read through
 * DataBaseDao.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "customerVoiceList")
data class CustomerVoice(
    val code: String?,
    @PrimaryKey
    val id: Int?,
    val name: String?,
    val sub_category: String?
)
