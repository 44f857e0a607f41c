/*
 * Paged query body: category is sent as bu, offset and size pick the page, and lobs is sent as a
 * string array.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class PPlRequest(
    @SerializedName("bu")
    val category: String,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("lobs")
    val lobs: ArrayList<String>
)
