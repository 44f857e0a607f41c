/*
 * Carries only regNo, empty by default, plus offset and size, which callers must supply.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class ServiceHistoryRequestNew1(
    @SerializedName("regNo")
    var registration_num: String = "",
    var offset: Int,
    var size: Int,
)
