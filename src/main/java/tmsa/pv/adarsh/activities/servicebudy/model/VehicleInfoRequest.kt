/*
 * Groups vehicle info request fields: status lists, flag strings and identifiers, all defaulted so
 * a no-argument instance can be built.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

/**
 * The three flags are Strings holding the text "true", not Booleans.
 */
data class VehicleInfoRequest(
    var agg_status: ArrayList<String> = arrayListOf(),
    var aggr_flag: String = "true",
    var amc_flag: String = "true",
    var amc_status: ArrayList<String> = arrayListOf(),
    var app_name: String = "",
    var bu_unit: ArrayList<String> = arrayListOf(),
    var camp_flag: String = "true",
    var camp_status: ArrayList<String> = arrayListOf(),
    var chassis_num: String = "",
    var registration_num: String = "",
    var division_id: String = "",
    var organization_id: String = ""
)
