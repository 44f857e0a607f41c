/*
 * Maps the Room table signature, whose primary key column vtab_ssrid holds VTABSSRNo; only
 * isImageUpload can change after construction, and instances are Serializable.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "signature")
data class Signature(
        @PrimaryKey @ColumnInfo(name = "vtab_ssrid")
        val VTABSSRNo: String,
        val signatureImage: String?,
        val code: String?,
        val name: String?,
        var isImageUpload: Int?
) : Serializable
