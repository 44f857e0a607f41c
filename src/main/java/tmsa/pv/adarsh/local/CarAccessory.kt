package tmsa.pv.adarsh.local

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The key is table_id rather than VTABSSRNo, so one VTABSSRNo can have many accessories. VTABSSRNo
 * is stored in column vtab_ssrid.
 */
@Entity(tableName = "carAccessories")
data class CarAccessory(

    @ColumnInfo(name = "vtab_ssrid")
    val VTABSSRNo: String?,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "image_path")
    val imagePath: String?,
    @PrimaryKey(autoGenerate = false) @NonNull
    var table_id : String,
    @ColumnInfo(name = "is_image_upload")
    var isImageUpload: Int,
    @ColumnInfo(name = "code")
    val code: String?,
    ): Serializable
