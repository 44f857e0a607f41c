/*
 * Plain record of one complaint row, not a Room entity.
 */
package tmsa.pv.adarsh.local

/**
 * Only SRNo is non-null, and the flags are stored as strings.
 */
data class VehicleSRComplaintList(
    val SRNo:String,
    val ComplaintId: String?,
    val ComplaintDesc: String?,
    val ComplaintCode: String?,
    val CustomerVoice: String?,
    val RepeatFlag: String?,
    val VTABSSRNo: String?,
    val CRMDMSFlag: String?)
