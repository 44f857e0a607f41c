/*
 * Gson-mapped vehicle movement data with division, organization and registration number, plus
 * from_datetime and to_datetime held as the fromDate and toDate strings.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class VehicleMovement(
    @SerializedName("division_id")
    var division_id : String,
    @SerializedName("organization_id")
   var organization_id : String,
    @SerializedName("regn_number")
   var regn_number : String,
    @SerializedName("from_datetime")
    var fromDate : String,
    @SerializedName("to_datetime")
    var toDate : String) {
}
