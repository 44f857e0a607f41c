/*
 * Holds one AMC record as text fields that all default to empty, plus an amcFlag that defaults to
 * false. It is Serializable so it can travel in a Bundle or Intent.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import java.io.Serializable

data class AmcDetails(
    var amc_type: String = "",
    var valid_flg: String = "",
    var amc_num: String = "",
    var amc_start_kms: String = "",
    var amc_end_date: String = "",
    var active_flg: String = "",
    var amc_status: String = "",
    var amc_start_date: String ="",
    var amc_end_kms: String = "",
    var amc_description: String = "",
    var amcFlag: Boolean =false
) : Serializable
