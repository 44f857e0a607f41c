/*
 * Holds a job card reply that Gson parses from JSON.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class JobCardResponse(
    val id: String,
    @SerializedName("message")
    val msg: String,
    val msgType: String,
    val reference: String,
    val error_code: String,
    val srNo: String,
    val jcNo: String
)
