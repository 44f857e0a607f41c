/*
 * Gson-mapped reply to a rate list query, carrying one page of RateList rows plus offset, size and
 * totalSize counters.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tmsa.pv.adarsh.local.RateList

/**
 * Here status is an Int, unlike the String status in ReadingFaultCodeResponse.
 */
data class RateListResponse(
    @SerializedName("status")
    var status: Int,
    @SerializedName("offset")
    var offset: Int,
    @SerializedName("size")
    var size: Int,
    @SerializedName("totalSize")
    var totalSize: Int,
    @SerializedName("data")
    var data: ArrayList<RateList>,
)
