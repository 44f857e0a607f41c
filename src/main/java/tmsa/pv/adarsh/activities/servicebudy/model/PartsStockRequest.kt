/*
 * Carries a PPL, search text, an offset and a size, which Gson writes under the annotated JSON
 * keys.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class PartsStockRequest (
    @SerializedName("PPL")
    val PPL: String,
    @SerializedName("search_text")
    val search_text: String,


    @SerializedName("offset")
    val offset: Int,
    @SerializedName("size")
    val size: Int
)
