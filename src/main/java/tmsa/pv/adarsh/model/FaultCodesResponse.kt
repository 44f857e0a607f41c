/*
 * Gson page of fault code entries, with the JSON total_count read into totalRecord.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class FaultCodesResponse (
    @SerializedName("total_count")
    var totalRecord: Int,
    @SerializedName("data")
    var data: ArrayList<FaultCodesData>)
