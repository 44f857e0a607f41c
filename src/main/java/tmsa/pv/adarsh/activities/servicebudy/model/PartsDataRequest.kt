/*
 * Carries a part ID and part number, which Gson writes as PART_ID and PART_NUM.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class PartsDataRequest (
    @SerializedName("PART_ID")
    val PART_ID: String,
    @SerializedName("PART_NUM")
    val PART_NUM: String
)
