/*
 * Serializable holder for one complaint of a service request.
 */
package tmsa.pv.adarsh.local

import java.io.Serializable

data class ServiceRequestComplaints(
        val slno: Int?,
        val SRNo:String?,
        val vTABSSRNo:String,
        val complaintCode:String?,
        val customerVoice:String?,
        val complaintDesc:String?,
        val repeatFlag:String?,
        val complaintId:String?,
        val CRMDMSFlag: String?
) : Serializable {
        /**
         * table_id and isModify sit outside equals, hashCode and copy, so a copy resets them to an
         * empty string and 0.
         */
        var table_id:String=""
        var isModify:Int=0

}
