/*
 * Room entity keeping one optional mediaData string per VTABSSRNo, stored as primary key column
 * vtab_ssrid, and Serializable.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "MediaData")
data class MediaData(
    @PrimaryKey @ColumnInfo(name = "vtab_ssrid")
    var VTABSSRNo: String,
    val mediaData: String?
) : Serializable
