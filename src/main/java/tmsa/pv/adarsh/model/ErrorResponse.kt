/*
 * Gson error body whose Kotlin names differ from its keys: JSON "msg" fills detail, and JSON
 * "detail" fills auth_msg.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse (
    @SerializedName("msg")
    var detail: String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("errorCode")
    var error_code: Int = 0,
    @SerializedName("detail")
    var auth_msg: String = ""
)
