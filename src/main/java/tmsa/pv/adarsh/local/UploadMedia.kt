package tmsa.pv.adarsh.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Serializable, with srNo the only non-null field; isJobAdded stays reassignable.
 */
@Entity(tableName = "UploadMedia")
data class UploadMedia(@ColumnInfo(name = "Id") val id: String?, val vehicleRegNo: String?, @PrimaryKey @ColumnInfo(name = "SrNo") val srNo:String,val chassisNo:String?, var isJobAdded:Int?): Serializable
