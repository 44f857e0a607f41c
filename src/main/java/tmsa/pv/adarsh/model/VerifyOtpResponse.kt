/*
 * OTP-verification success body: Gson reads success as a Boolean status and nests data and token
 * as UserSecurityData and UserToken objects.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import tmsa.pv.adarsh.local.UserSecurityData

data class VerifyOtpResponse(
    @SerializedName("success")
    var status: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("msg")
    var msg: String,
    @SerializedName("data")
    var data: UserSecurityData,
    @SerializedName("token")
    var token: tmsa.pv.adarsh.local.UserToken
)
