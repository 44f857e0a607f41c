/*
 * Gson request body for a paged query, where status defaults to Active and the other fields must
 * be supplied.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class SimpleMasterRequest(
    @SerializedName("bu")
    val buId: String,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("status")
    val status: String = "Active",
    @SerializedName("size")
    val size: Int
)
