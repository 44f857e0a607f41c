package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

/**
 * Response model for sending mail.
 * Contains the returned message.
 */
data class SendMailResponse(
    @SerializedName("msg")
    val msg: String
)
