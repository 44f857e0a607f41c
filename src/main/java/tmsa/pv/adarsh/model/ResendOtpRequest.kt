package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class ResendOtpRequest(
    @SerializedName("contact_number")
    var appVersion: String,
    @SerializedName("app_name")
    var appName: String,
    @SerializedName("username")
    var username: String
)
