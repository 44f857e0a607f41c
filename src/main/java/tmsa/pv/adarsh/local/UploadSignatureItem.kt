package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of upload_signature_items; only ssr_item_id is read, by getCountCClink.
 */
@Entity(tableName = "upload_signature_items")
data class UploadSignatureItem(
    @PrimaryKey
    val ssr_item_id: String
)
