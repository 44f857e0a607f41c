/*
 * Room entity for ServiceComplaint rows; Serializable lets instances travel through Java
 * serialization.
 */
package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The primary key is the non-null table_id, not Slno; several properties map to explicitly named
 * columns, such as VTABSSRNo to vtab_ssrid.
 */
@Entity(tableName = "ServiceComplaint")
data class ServiceComplaint(
    @ColumnInfo(name = "Slno") val slno: Int?,
    @ColumnInfo(name = "vtab_ssrid")
    val VTABSSRNo: String?,
    @ColumnInfo(name = "ComplaintCode") val complaintCode: String?,
    @ColumnInfo(name = "CustomerVoice") val customerVoice: String?,
    @ColumnInfo(name = "ComplaintDesc") val complaintDesc: String?,
    @ColumnInfo(name = "ComplaintId") val complaintId: String?,
    @PrimaryKey
    var table_id: String,
    var isModify: Int?
):Serializable
