/*
 * Gson request body carrying division, organization and registration number under matching
 * snake_case JSON keys.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class VehicleMovementSearch(

    @SerializedName("division_id")
    var division_id: String,

    @SerializedName("organization_id")
    var organization_id: String,

    @SerializedName("regn_number")
    var regn_number: String
)
