package tmsa.pv.adarsh.local

import java.io.Serializable

data class ServiceRequestComplaints(
        val Slno: Int?,
        val SRNo:String?,
        val VTABSSRNo:String,
        val ComplaintCode:String?,
        val CustomerVoice:String?,
        val ComplaintDesc:String?,
        val RepeatFlag:String?,
        val ComplaintId:String?,
        val CRMDMSFlag: String?
) : Serializable {
        /**
         * Body properties are left out of equals, hashCode and toString; copy() resets them to
         * defaults.
         */
        var table_id:String=""
        var isModify:Int=0

}
