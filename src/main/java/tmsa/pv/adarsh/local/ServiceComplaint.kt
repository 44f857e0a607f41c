package tmsa.pv.adarsh.local

import java.io.Serializable

/**
 * Mutable table_id and isModify feed equals and hashCode, so changing them breaks hashed lookups.
 * Added fields must also be serializable.
 */
data class ServiceComplaint(
    val Slno: Int?,
    val VTABSSRNo: String?,
    val ComplaintCode: String?,
    val CustomerVoice: String?,
    val ComplaintDesc: String?,
    val ComplaintId: String?,
    var table_id: String,
    var isModify: Int?
):Serializable
