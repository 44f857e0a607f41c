/*
 * Paged master query body for Gson: category goes out as bu, offset and size pick the page, and
 * two status strings are also sent.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class PPlMasterRequest(
    @SerializedName("bu")
    val category: String,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("jobCodeStatus")
    val jobCodeStatus: String,
    @SerializedName("complaintStatus")
    val complaintStatus: String
)
