/*
 * Gson request body asking for one page of rate list entries.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

/**
 * The status value defaults to "Active" when a caller leaves it out, while buId, offset and size
 * must be given.
 */
data class RateListRequest(
    @SerializedName("buId")
    val buId: String,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("status")
    val status: String="Active",
    @SerializedName("size")
    val size: Int
)
