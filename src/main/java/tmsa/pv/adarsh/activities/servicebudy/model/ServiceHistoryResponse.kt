/*
 * Binds the chassisNo, regNo and history JSON keys; history starts as an empty ServiceHistory
 * list, while the two strings have no default.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class ServiceHistoryResponse(
    @SerializedName("chassisNo")
    var chassisNo: String,
    @SerializedName("regNo")
    var regNo: String,
    @SerializedName("history")
    var sr_records: ArrayList<ServiceHistory> = ArrayList()
)
