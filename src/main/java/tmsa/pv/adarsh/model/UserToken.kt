/*
 * Gson-mapped token reply whose properties keep the JSON snake_case names, with expires_in read as
 * an Int and the others as strings.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class UserToken(
    @SerializedName("access_token")
    var access_token : String,
    @SerializedName("expires_in")
    var expires_in: Int,

    @SerializedName("token_type")
    var token_type : String,
    @SerializedName("scope")
    var scope : String,
    @SerializedName("refresh_token")
    var refresh_token : String)
