/*
 * Paged price-list reply read by Gson, which builds each data entry directly as the local
 * PriceListItem type, alongside the status, offset, size and totalSize fields.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName
import tmsa.pv.adarsh.local.PriceListItem

data class PriceListResponse(
    @SerializedName("status")
    var status: Int,
    @SerializedName("offset")
    var offset: Int,
    @SerializedName("size")
    var size: Int,
    @SerializedName("totalSize")
    var totalSize: Int,
    @SerializedName("data")
    var data: ArrayList<PriceListItem>,
)
