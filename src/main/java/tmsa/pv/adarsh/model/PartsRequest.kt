/*
 * Gson request body of three strings, where sub_category keeps its snake_case name as the JSON
 * key.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class PartsRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("sub_category")
    val sub_category: String,
    @SerializedName("value")
    val value: String
)
