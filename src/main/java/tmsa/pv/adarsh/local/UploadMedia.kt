package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Serializable, with SrNo the only non-null field; isJobAdded stays reassignable.
 */
@Entity(tableName = "UploadMedia")
data class UploadMedia(val Id: String?, val vehicleRegNo: String?, @PrimaryKey val SrNo:String,val chassisNo:String?, var isJobAdded:Int?): Serializable
