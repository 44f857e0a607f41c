/*
 * Carries a vehicle's chassis and registration numbers, written to JSON as chassisNo and regNo.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class ServiceHistoryRequest(
    @SerializedName("chassisNo")
    var chassis_num: String = "",
    @SerializedName("regNo")
    var registration_num: String = ""
)
