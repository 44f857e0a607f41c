/*
 * Gson writes each field under the JSON key named in its annotation, so renaming a Kotlin property
 * leaves the wire format unchanged.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class SrHistoryRequest(
    @SerializedName("DivId") val DivId: String,
    @SerializedName("OrgId") val OrgId: String,
    @SerializedName("offset") val offset: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("toDate") val toDate: String,
    @SerializedName("fromDate") val fromDate: String
)
