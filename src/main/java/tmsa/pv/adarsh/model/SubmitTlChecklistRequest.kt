/*
 * Gson writes jc_number and a checklist map of InitialCheckListQuestion values under the annotated
 * JSON keys.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class SubmitTlChecklistRequest(
    @SerializedName("jc_number") val jc_number: String,
    @SerializedName("checklist") val checklist : HashMap<String,InitialCheckListQuestion>
)
