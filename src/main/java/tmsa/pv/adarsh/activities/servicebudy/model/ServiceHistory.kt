/*
 * Holds one service history record that Gson maps from JSON, with every field a string defaulting
 * to empty.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor; fields missing from the
 * JSON thus stay empty, and unannotated ones match keys by exact name.
 */
data class ServiceHistory(
    @SerializedName("srHistoryNo")
    var SR_HISTORY_NUM: String = "",
    var SR_ROW_ID: String = "",
    var CHASSIS_NO: String = "",
    var REG_NUM: String = "",
    @SerializedName("closeDate")
    var CLOSE_DATE: String = "",
    @SerializedName("serviceAtDealer")
    var SERVICE_AT_DEALER: String = "",
    @SerializedName("odometerReading")
    var ODOMTR_RDNG: String = "",
    @SerializedName("hours")
    var X_HOURS: String = "",
    @SerializedName("srType")
    var SR_TYPE: String = "",
    var ORDER_ID: String = "",
    var INVC_ID: String = "",
    var INVC_AMT: String = "",
    @SerializedName("dealer_city")
    var CITY: String = "",
    @SerializedName("dealer_contact_number")
    var DEALER_CONTACT_NUMBER: String = "",
    var div_name: String = "",
    var INVOICE_STATUS: String = "",
    @SerializedName("specialObservation")
    var SPECIAL_OBSERVATION: String = "",
    var specialRequest: String = ""
) {
    /**
     * Body properties stay out of equals, hashCode, toString and copy.
     */
    var isShowMore: Boolean = false
    var complaintJcDesc: ComplaintJcDescResponse? = null
}
