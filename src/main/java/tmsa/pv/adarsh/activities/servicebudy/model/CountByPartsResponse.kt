/*
 * Gson target for a parts-count reply: the JSON total_results fills an Int, and the JSON result
 * array fills countByPartsList.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CountByPartsResponse(

    @SerializedName("total_results")
    var total_results: Int,
    @SerializedName("result")
    var countByPartsList: ArrayList<CountByParts>
)
