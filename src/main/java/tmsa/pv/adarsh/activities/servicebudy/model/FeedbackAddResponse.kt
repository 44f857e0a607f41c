package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

/**
 * Response model for adding feedback.
 * Contains the returned message.
 */
data class FeedbackAddResponse(
    @SerializedName("msg")
    val msg: String
)
