/*
 * Gson body for verifying an OTP; the appVersion property is written and read under the JSON key
 * contact_number.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class OtpVerifyRequest(
    @SerializedName("contact_number")
    var appVersion:String,
    @SerializedName("app_name")
    var appName:String,
    @SerializedName("username")
    var username:String,
    @SerializedName("otp_number")
    var otp_number:String
)
