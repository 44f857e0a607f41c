/*
 * Holds one job card record as a flat set of mutable text fields and two boolean flags. It
 * implements Serializable so an instance can go through Java serialization. No behaviour beyond
 * what a data class generates.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

/**
 * Every property has a default, so ActiveJobCardData() builds a complete instance. The first
 * twenty-three strings accept null, while the later seven strings and both flags do not. equals,
 * hashCode and copy cover all thirty-two properties.
 */
data class ActiveJobCardData (

    var jc_id: String? = "",
    var jc_datetime: String? = "",
    var jc_number: String? = "",
    var sa_username: String? = "",
    var sa_name: String? = "",
    var tl_username: String? = "",
    var tl_fullname: String? = "",
    var sa_fullname: String? = "",
    var jc_status: String? = "",
    var sr_number: String? = "",
    var chassis_number: String? = "",
    var pdt: String? = "",
    var tat_hours: String? = "",
    var promised_delivery_time: String? = "",
    var disturbed_area_flag: String? = "",
    var tat_name: String? = "",
    var floor_in_action: String? = "",
    var t0_action: String? = "",
    var t1_action: String? = "",
    var t2_action: String? = "",
    var t3_action: String? = "",
    var floor_out_action: String? = "",
    var estimated_delivery_time: String? = "",
    var t1_action_remark: String ="",
    var t2_action_remark: String ="",
    var t3_action_remark: String ="",
    var registration_number: String = "",
    var service_type: String = "",
    var PL:String = "",
    var PPL : String = "",
    var isZippy : Boolean = false,
    var isKavach : Boolean = false

) : Serializable
