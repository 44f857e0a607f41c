/*
 * One page of GetInData rows, with offset, size and a total count read from JSON key total.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class GetInResponse(
        var data: ArrayList<GetInData>? = ArrayList(),
        var offset: Int,
        var size: Int,

        @SerializedName("total")
        var total_record: Int)
