/*
 * Gson model of one fault code string and its description.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class FaultCodesData (
    @SerializedName("codes")
    val codes: String,
    @SerializedName("description")
    val description: String
)
