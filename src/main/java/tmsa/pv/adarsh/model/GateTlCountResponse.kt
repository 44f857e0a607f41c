/*
 * Response carrying a total under JSON key tl_user_total as a nullable string, empty unless set.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class GateTlCountResponse(
    @SerializedName("tl_user_total")
    var tl_user_total: String? = ""
)
