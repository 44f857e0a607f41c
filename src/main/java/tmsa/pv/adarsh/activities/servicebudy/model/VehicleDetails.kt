/*
 * Holds one vehicle's record with its owner contact, driver, sale, warranty, extended-warranty,
 * service-history and gate-in details as a single mutable, serializable value. Every field is a
 * constructor property with a default, so an empty instance can be built and then filled in field
 * by field. Dates, kilometre readings and several flags are kept as raw strings, with no parsing
 * or checking here.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, and each
 * is a var, so changing a field changes the hash. With no explicit serialVersionUID, adding,
 * removing or retyping fields changes the computed one, and older serialized forms then fail to
 * deserialize.
 */
data class VehicleDetails(
        var con_fstname: String = "",
        var con_lstname:String = "",
        var con_email: String = "",
        var con_cust_segment: String = "",
        var con_cell_ph_num: String = "",
        var contact_id: String = "",
        var con_alter_mobnum: String = "",
        var con_addr_line1: String = "",
        var con_addr_line_2: String = "",
        var con_state: String = "",
        var con_district: String = "",
        var con_taluka: String = "",
        var con_city: String = "",
        var con_zipcode: String = "",
        var driver_firstname: String = "",
        var dri_lname: String = "",
        var dri_mobnum: String = "",
        var drt_alt_mob_num: String = "",
        var chassis_num: String = "",
        var engine_num: String = "",
        var registration_num: String = "",
        var fuel_type: String = "",
        var ppl: String = "",
        var td_status: String = "",
        var pl: String = "",
        var color: String = "",
        var first_sale_dt: String = "",
        var actl_delviry_date: String = "",
        var warranty_end_dt: String = "",
        var wrnt_end_km: String = "",
        var next_srvc_due_dt: String = "",
        var next_srvc_type: String = "",
        var last_service_dt: String = "",
        var last_service_km: String = "",
        var last_service_dlr: String = "",
        var last_service_division: String = "",
        var selling_dlr: String = "",
        var selling_dlr_code: String = "",
        var extnd_wrnty_flg: String = "",
        var ew_policy_num: String = "",
        var extnd_wrnty_st_dt: String = "",
        var extnd_wrnty_end_dt: String = "",
        var ew_st_km: String = "",
        var ew_end_km: String = "",
        var jpd_flg: String = "",
        var tm_hours_flg: String = "",
        var account_id: String = "",
        var WarrentyFlag: Boolean = false,
        var jobCardOpenFlag: Boolean = false,
        var extendedWarrentyFlag: Boolean = false,
        var jdpFlag: Boolean = false,
        var revisitFlag: Boolean = false,
        var gate_in_time:String = "",
        var gate_integration_id: String = "",
        var div_icc_id: String = "",
        var device_serial_no: String = ""
 ):Serializable
