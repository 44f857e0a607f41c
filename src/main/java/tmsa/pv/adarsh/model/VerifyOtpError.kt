/*
 * OTP-verification error body: JSON success maps to a String status, and message and msg are both
 * kept.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class VerifyOtpError(
    @SerializedName("success")
    var status: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("msg")
    var msg: String
)
