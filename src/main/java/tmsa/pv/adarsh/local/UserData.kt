/*
 * Defines the Room table "UserData", where each row stores one user's login, position,
 * organization, division, region, line-of-business and app-version fields as strings, except the
 * integer sa_app_version.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by emp_row_id. Every field except emp_row_id and sa_app_version defaults to an
 * empty string, so callers must supply only those two.
 */
@Entity(tableName = "UserData")
data class UserData(
    var email_id: String? = "",
    var position_name: String? = "",
    var position_id: String = "",
    var organization_id: String = "",
    var organization_name: String = "",
    var dealer_code: String = "",
    @PrimaryKey
    var emp_row_id: String,
    var lob: String? = "",
    var primary_postnid: String = "",
    var primary_emp: String? = "",
    var postn_type_cd: String = "",
    var dsm_name: String? = "",
    var lob_row_id_s: String? = "",
    var lob_x_bu_unit_s: String? = "",
    var lob_x_service_tax_flg_s: String? = "",
    var _version_: String? = "",
    var lob_name_s: String? = "",
    var user_login_s: String = "",
    var postn_pr_emp_cell_ph_num_s: String? = "",
    var region: String? = "",
    var area: String = "",
    var user_state: String? = "",
    var division_id: String = "",
    var division_name: String = "",
    var x_division_city: String? = "",
    var user_email: String? = "",
    val sa_app_version: Int,
    val sa_playstore_url: String? = "",
    var user_division_list: String? = "",
    val source_inventory_id: String? = ""
)
