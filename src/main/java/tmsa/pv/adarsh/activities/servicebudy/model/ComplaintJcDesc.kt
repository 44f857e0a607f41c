/*
 * Mutable record of one service-history detail row, with every field a string that defaults to
 * empty, so it can be built with no arguments.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class ComplaintJcDesc(

    var SR_HISTORY_NUM: String = "",
    var SR_ROW_ID: String = "",
    var CHASSIS_NO: String = "",
    var RECORD_TYPE: String = "",
    var CUSTOMER_VOICE: String = "",
    var C_J_P_DESCRTPTION: String = "",
    var C_J_P_STATUS: String = "",
    var JOB_PART_QTY: String = ""
)
