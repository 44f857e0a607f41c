/*
 * Maps one customer complaint from JSON with Gson, binding three capitalized keys to read-only
 * String properties.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class ListOfTmCustomerComplaint(
    @SerializedName("Id") val id: String,
    @SerializedName("TMCustomerComplaintCode") val complaintCode: String,
    @SerializedName("TMCustomerVoice") val complaintvoice: String
)
