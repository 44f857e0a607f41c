package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "accessories")
data class Accessories(
    val code: String?,
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val name: String?,
    val sub_category: String?
) : Serializable {

    @Ignore
    var serviceChecked : Boolean = false

    @Ignore
    var imagePath : String = ""

    @Ignore
    var tempId : String = ""

    @Ignore
    var isImageUpload : Int = 0
}
