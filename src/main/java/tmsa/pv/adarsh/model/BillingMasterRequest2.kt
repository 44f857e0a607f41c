/*
 * Gson paging request for billing master data; buId serializes as bu, and status defaults to
 * Active.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class BillingMasterRequest2(
    @SerializedName("bu") val buId: String,
    @SerializedName("DivId") val DivId: String,
    @SerializedName("offset") val offset: Int,
    @SerializedName("status") val status: String = "Active",
    @SerializedName("size") val size: Int
)
