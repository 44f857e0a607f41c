/*
 * Gson request body for one page of active job cards, chosen by offset and size.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

/**
 * sa_username defaults to an empty string when not passed.
 */
data class ActiveJobCardRequest(
    @SerializedName("dealer_code") val dealer_code : String,
    @SerializedName("division_id") val division_id : String,
    @SerializedName("organization_id") val organization_id : String,
    @SerializedName("sa_username") val sa_username : String="",
    @SerializedName("offset") val offset : Int,
    @SerializedName("size") val size : Int
)
