/*
 * Request body with the organization, division, user login and position type code, each a non-null
 * string sent under its snake_case key.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class GateTlCountRequest(

    @SerializedName("organization_id")
    val organization_id: String,

    @SerializedName("division_id")
    val division_id: String,

    @SerializedName("user_login_s")
    val user_login_s: String,

    @SerializedName("postn_type_cd")
    val postn_type_cd: String
)
