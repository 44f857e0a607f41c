package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Request model for posting service data.
 * Contains registration and chassis numbers for the vehicle.
 */
data class PostServiceRequest (
    @SerializedName("regNo")
    val regNo: String,

    @SerializedName("chassisNo")
    val chassisNo: String,
) : Serializable
