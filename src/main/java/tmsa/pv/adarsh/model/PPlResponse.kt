/*
 * Gson reads a paged reply into this class; size arrives as a String while offset is an Int, and
 * the totalSize key fills totalRecord.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class PPlResponse(
    @SerializedName("status")
    var status: Int,
    @SerializedName("offset")
    var offset: Int,
    @SerializedName("size")
    var size: String,
    @SerializedName("totalSize")
    var totalRecord: Int,
    @SerializedName("data")
    var data: ArrayList<String>
)
