/*
 * Asks for one page of revisit records matching bu and category; offset and size set where the
 * page starts and how many rows it holds.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class RevisitMasterRequest(
    @SerializedName("bu")
    val bu: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("size")
    val size: Int
)
