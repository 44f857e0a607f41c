/*
 * Holds one app-version record as plain values: app names and redirect URL, the latest version
 * code and name as strings, force and recommended update flags, and two nested extra-info objects.
 */
package tmsa.pv.adarsh.model

data class DataX(
    val app_info_attrib_1: Boolean,
    val app_info_attrib_2: String,
    val app_info_extra_info: AppInfoExtraInfo,
    val app_name: String,
    val app_redirect_url: String,
    val app_type: String,
    val detail_attrib_1: String,
    val detail_attrib_2: String,
    val detail_attrib_3: String,
    val detail_change_description: String,
    val detail_extra_info: DetailExtraInfo,
    val is_force_update: Boolean,
    val is_recommended_update: Boolean,
    val latest_ver_code: String,
    val latest_ver_name: String
)
