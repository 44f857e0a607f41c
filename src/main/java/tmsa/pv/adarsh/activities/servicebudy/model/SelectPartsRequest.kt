/*
 * Bundles an organization name with a list of parts entries, which Gson writes under the
 * organization_name and parts_data keys.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SelectPartsRequest(
    @SerializedName("organization_name")
    val organization_name: String,
    @SerializedName("parts_data")
    val list: ArrayList<PartsDataRequest>
)
