/*
 * Immutable request body of four required strings, each written by Gson under the key given in its
 * annotation.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class FloorActionRequest(
    @SerializedName("tl_username")
    val tl_username: String,
    @SerializedName("tl_fullname")
    val tl_fullname: String,
    @SerializedName("jc_number")
    val jc_number: String,
    @SerializedName("activity_type")
    val activity_type:String
)
