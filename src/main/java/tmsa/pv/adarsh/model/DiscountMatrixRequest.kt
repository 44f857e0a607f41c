/*
 * Builds a paged discount-matrix query; category is serialized under the JSON key groupName.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class DiscountMatrixRequest (
    @SerializedName("groupName")    val category: String,
    @SerializedName("offset")       val offset: Int,
    @SerializedName("size")         val size: Int
)
