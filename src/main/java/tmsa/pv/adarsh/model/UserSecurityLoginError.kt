/*
 * Gson-mapped login error body holding status plus both message and msg text keys as strings.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class UserSecurityLoginError (
    @SerializedName("status")
   var status : String,

    @SerializedName("message")
    var message : String,

    @SerializedName("msg")
    var msg : String)
