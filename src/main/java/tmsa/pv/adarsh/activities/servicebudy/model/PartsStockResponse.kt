/*
 * Wraps a stock reply: a result count, start and end, the PartsStock items, an error code and a
 * message.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PartsStockResponse (
    @SerializedName("total_results")
    var total_results: Int,
    @SerializedName("start")
    var start: Int,
    @SerializedName("end")
    var end: Int,
    @SerializedName("result")
    var partsStockList: ArrayList<PartsStock>,
    @SerializedName("error_code")
    var error_code: Int,
    @SerializedName("msg")
    var msg: String
)
