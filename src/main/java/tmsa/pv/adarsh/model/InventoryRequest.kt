/*
 * Request that names a record by Id and IntegrationId, with one fuel string, accessory strings and
 * PartsRequest entries.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class InventoryRequest(
    @SerializedName("Id")
    val Id: String,
    @SerializedName("IntegrationId")
    val IntegrationId: String,
    @SerializedName("fuel")
    val fuel: String,
    @SerializedName("accessories")
    val accessories: ArrayList<String>,
    @SerializedName("parts")
    val parts: ArrayList<PartsRequest>
)
