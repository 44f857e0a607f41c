/*
 * Gson model of one message with its message code.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class Errors (
    @SerializedName("msg")
    var msg: String,
    @SerializedName("msg_code")
    var msg_code: String
)
