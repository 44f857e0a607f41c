/*
 * Holds one discount-matrix row, mapping each JSON key to a property of the same name; every
 * value, adjustmentAmount included, stays a String, so numeric use must parse it.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class DiscountMatrixData(
    @SerializedName("discountMatrix") val discountMatrix: String,
    @SerializedName("cityCategory") val cityCategory: String,
    @SerializedName("adjustmentAmount") val adjustmentAmount: String,
    @SerializedName("spareOrderType") val spareOrderType: String,
    @SerializedName("productCategory") val productCategory: String,
    @SerializedName("parentProduct") val parentProduct: String
)
