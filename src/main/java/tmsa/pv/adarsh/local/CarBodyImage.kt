/*
 * Records one body image per vtab_ssrid in table carBodyImage with its path, code, name and upload
 * flag.
 */
package tmsa.pv.adarsh.local

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Property isImageUpload maps to column is_image_updated and is a nullable var.
 */
@Entity(tableName = "carBodyImage")
data class CarBodyImage(
    @PrimaryKey @NonNull
    @ColumnInfo(name = "vtab_ssrid")
    var VTABSSRNo: String,
    @ColumnInfo(name = "image_path")
    val imagePath: String,
    @ColumnInfo(name = "is_image_updated")
    var isImageUpload: Int?,
    @ColumnInfo(name = "code")
    val code: String?,
    @ColumnInfo(name = "name")
    val name: String?
) : Serializable
