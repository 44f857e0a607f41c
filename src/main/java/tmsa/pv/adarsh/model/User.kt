/*
 * Pairs a username and password with device and app identifiers.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

/**
 * Explicit JSON keys let these properties be renamed without changing Gson's output.
 */
data class User(
        @SerializedName("username") var username: String,
        @SerializedName("password") var password: String,
        @SerializedName("device_id") var deviceId: String,
        @SerializedName("app_version") var appVersion: String,
        @SerializedName("app_name") var appName: String
)
