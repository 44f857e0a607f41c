package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Mutable table_id and isModify feed equals and hashCode, so changing them breaks hashed lookups.
 * Added fields must also be serializable.
 */
@Entity(tableName = "ServiceComplaint")
data class ServiceComplaint(
    val Slno: Int?,
    @ColumnInfo(name = "vtab_ssrid")
    val VTABSSRNo: String?,
    val ComplaintCode: String?,
    val CustomerVoice: String?,
    val ComplaintDesc: String?,
    val ComplaintId: String?,
    @PrimaryKey
    var table_id: String,
    var isModify: Int?
):Serializable
