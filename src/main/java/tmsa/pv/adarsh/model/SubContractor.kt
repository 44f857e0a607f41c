/*
 * Each property reads from the snake_case JSON key in its annotation, so the Kotlin names can
 * change without breaking parsing.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class SubContractor(
    @SerializedName("vendor_name")
    var vendorName: String,
    @SerializedName("sub_con_name")
    var subConName: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("last_upd")
    var lastUpd: String
)
