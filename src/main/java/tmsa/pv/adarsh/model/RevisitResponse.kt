/*
 * Holds one page of RevisitMaster rows with a numeric status, plus the offset, size and totalSize
 * values a caller can use to page through the full result.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tmsa.pv.adarsh.local.RevisitMaster

data class RevisitResponse(
    @SerializedName("status")
    var status: Int,
    @SerializedName("offset")
    var offset: Int,
    @SerializedName("size")
    var size: Int,
    @SerializedName("totalSize")
    var totalSize: Int,
    @SerializedName("data")
    var data: ArrayList<RevisitMaster>
)
