/*
 * Gson request body giving an offset and size for paging fault codes.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class FaultCodesRequest (
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("size")
    val size: Int
)
