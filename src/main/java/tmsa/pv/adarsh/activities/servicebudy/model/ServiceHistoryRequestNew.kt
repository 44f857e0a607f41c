/*
 * Carries regNo and chassisNo, both empty by default, plus offset and size Ints that every caller
 * must supply.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class ServiceHistoryRequestNew(
    @SerializedName("regNo")
    var registration_num: String = "",
    @SerializedName("chassisNo")
    var chassisNo: String = "",
    var offset: Int,
    var size: Int,
)
