/*
 * Gson request body that sends ppl, pl and the odometer reading under the same JSON keys.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class DscRequest (
    @SerializedName("ppl")
    var ppl: String,
    @SerializedName("pl")
    var pl: String,
    @SerializedName("odometer_reading")
    var odometer_reading: Long
)
