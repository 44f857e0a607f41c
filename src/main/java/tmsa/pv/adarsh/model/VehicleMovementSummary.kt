/*
 * Gson body holding division and organization identifiers under matching snake_case JSON keys.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class VehicleMovementSummary(

    @SerializedName("division_id")
    var division_id: String,

    @SerializedName("organization_id")
    var organization_id: String
)
