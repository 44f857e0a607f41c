/*
 * Gson-mapped login reply where JSON success becomes the Boolean status and otp_valid_till becomes
 * otpValid, beside username and message.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class UserSecurityResponse (
    @SerializedName("success")
   var status : Boolean,

    @SerializedName("username")
    var username : String,

    @SerializedName("otp_valid_till")
    var otpValid : String,

    @SerializedName("message")
    var message : String)
