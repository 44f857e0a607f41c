/*
 * Carries a master type and a PPL, which Gson writes as master_type and PPL.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class PlRequest(
    @SerializedName("master_type")
    var masterType: String,
    @SerializedName("PPL")
    var ppl: String,


    )
