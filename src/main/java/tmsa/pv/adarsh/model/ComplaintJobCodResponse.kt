/*
 * Gson response page of complaint job code data; size arrives as a String while offset and
 * total_record are Int.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ComplaintJobCodResponse(
    @SerializedName("status") var status : Int,
    @SerializedName("offset") var offset : Int,
    @SerializedName("size") var size : String,
    @SerializedName("total_record") var totalRecord : Int,
    @SerializedName("data") var data : ArrayList<ComplaintJobCodeData>
)
