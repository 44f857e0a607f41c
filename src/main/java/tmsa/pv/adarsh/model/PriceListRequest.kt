/*
 * Paged price-list request; rowIDS is serialized under the key rowIds, alongside offset and size.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class PriceListRequest(
    @SerializedName("rowIds")
    var rowIDS: List<String>,
    @SerializedName("offset")
    var offset: Int,
    @SerializedName("size")
    var size: Int,
)
