/*
 * Gson page of active job cards; total_record comes from the JSON key total, and data defaults to
 * an empty list.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ActiveJobCardResponse(
    var data: ArrayList<ActiveJobCardData> = ArrayList(),
    var offset: Int,
    var size: Int,
    @SerializedName("total") var total_record: Int,
    @SerializedName("tl_user_total") var tl_user_total: Int,

    )
