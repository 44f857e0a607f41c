/*
 * Holds one user's profile record decoded from JSON, with each constructor property bound to its
 * JSON key by @SerializedName. Every property is a mutable String except sa_app_version, an Int;
 * user_division_list is kept as one String, not a list.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class it compares, hashes and copies on all constructor properties together. Only
 * source_inventory_id has a default, so direct construction must pass every other argument. Gson
 * decoding does not go through this constructor, so that default does not apply there.
 */
data class UserData
    (

    @SerializedName("dealer_code")
    var dealer_code: String,

    @SerializedName("user_email")
    var user_email: String,

    @SerializedName("position_name")
    var position_name: String,

    @SerializedName("position_id")
    var position_id: String,

    @SerializedName("organization_id")
    var organization_id: String,

    @SerializedName("organization_name")
    var organization_name: String,

    @SerializedName("emp_row_id")
    var emp_row_id: String,

    @SerializedName("lob")
    var lob: String,

    @SerializedName("primary_postnid")
    var primary_postnid: String,

    @SerializedName("primary_emp")
    var primary_emp: String,

    @SerializedName("postn_type_cd")
    var postn_type_cd: String,

    @SerializedName("dsm_name")
    var dsm_name: String,

    @SerializedName("lob_row_id_s")
    var lob_row_id_s: String,

    @SerializedName("lob_x_bu_unit_s")
    var lob_x_bu_unit_s: String,

    @SerializedName("lob_x_service_tax_flg_s")
    var lob_x_service_tax_flg_s: String,

    @SerializedName("_version_")
    var _version_: String,

    @SerializedName("lob_name_s")
    var lob_name_s: String,

    @SerializedName("user_login_s")
    var user_login_s: String,

    @SerializedName("postn_pr_emp_cell_ph_num_s")
    var postn_pr_emp_cell_ph_num_s: String,

    @SerializedName("region")
    var region: String,

    @SerializedName("area")
    var area: String,

    @SerializedName("user_state")
    var user_state: String,

    @SerializedName("division_id")
    var division_id: String,

    @SerializedName("division_name")
    var division_name: String,

    @SerializedName("sa_app_version")
    var sa_app_version: Int,

    @SerializedName("sa_playstore_url")
    var sa_playstore_url: String,

    @SerializedName("source_inventory_id")
    var source_inventory_id: String = "",

    @SerializedName("user_division_list")
    var user_division_list: String
)
