package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for PPL API calls.
 * Contains the master type parameter.
 */
data class PplRequest(
    @SerializedName("master_type")
    var masterType: String
)
