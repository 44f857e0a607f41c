/*
 * Gson fills total_record from the JSON key numFound, while every other field binds by its own
 * property name.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SrHistoryResponse(
    var data: List<SrHistory>,
    var offset: Int,
    var size: Int,
    var status: Boolean,
    @SerializedName("numFound")
    var total_record: Int,
    var message: String
):Serializable
