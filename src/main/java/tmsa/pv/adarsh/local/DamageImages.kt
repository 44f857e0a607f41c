/*
 * Room entity for DamageImageList; image_id is the primary key and, with autoGenerate false, the
 * caller supplies it.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DamageImageList")
data class DamageImages(
    @PrimaryKey(false)
    val image_id: Int,
    val vtab_id: String?,
    val image_name: String?,
    val description: String?,
    val blank_id: Double?
)
