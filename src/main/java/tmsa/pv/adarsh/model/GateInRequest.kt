/*
 * Request body with offset and size paging fields; Gson writes each value under its annotation's
 * key, not its property name, so renaming a property leaves the JSON unchanged.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class GateInRequest(
    @SerializedName("dealer_code")
    val DivId: String,
    @SerializedName("division_id")
    val OrgId: String,
    @SerializedName("organization_id")
    val offset: String,
    @SerializedName("date")
    val toDate: String="",
    @SerializedName("offset")
    val offset1: Int,
    @SerializedName("size")
    val size: Int,
)
