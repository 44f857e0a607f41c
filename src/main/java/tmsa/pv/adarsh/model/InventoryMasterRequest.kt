/*
 * Carries a category string with integer offset and size values, serialised under the same
 * lowercase keys.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class InventoryMasterRequest(
    @SerializedName("category")
    val category: String,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("size")
    val size: Int
)
