package tmsa.pv.adarsh.local

import java.io.Serializable

/**
 * Serializable, with SrNo the only non-null field; isJobAdded stays reassignable.
 */
data class UploadMedia(val Id: String?, val vehicleRegNo: String?, val SrNo:String,val chassisNo:String?, var isJobAdded:Int?): Serializable
