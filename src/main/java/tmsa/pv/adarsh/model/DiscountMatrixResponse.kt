/*
 * Wraps one page of discount-matrix rows along with a status code and paging values.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DiscountMatrixResponse (
    @SerializedName("status")           var status: Int,
    @SerializedName("offset")           var offset: Int,
    @SerializedName("size")             var size: String,
    @SerializedName("total_record")     var totalRecord: Int,
    @SerializedName("data")             var data: ArrayList<DiscountMatrixData>
)
