/*
 * Holds the fields of a job card request as a Gson-mapped data class. Every property has an
 * empty-string, zero or null default, so a caller can build one with no arguments and then set
 * fields through the mutable vars before serializing it.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class AddJobCardRequest(
    @SerializedName("ContactId2") var contactId2: String = "",
    @SerializedName("DealerCode") var dealerCode: String = "",
    @SerializedName("IntegrationId") var integrationId: String = "",
    var JStatus: String = "",
    @SerializedName("ListOfTmAction") var listOfTmAction: ArrayList<OfTmAction> = ArrayList(),
    @SerializedName("OrderType") var orderType: String = "",
    @SerializedName("OrderTypeCode") var orderTypeCode: String = "",
    @SerializedName("PrimaryOrganizationId") var primaryOrganizationId: String = "",
    @SerializedName("PrimaryPositionId") var primaryPositionId: String = "",
    @SerializedName("ReturnToAccountId") var returnToAccountId: String = "",
    @SerializedName("ServiceRequestId") var serviceRequestId: String = "",
    @SerializedName("SourceInventoryId") var sourceInventoryId: String = "",
    var TMChannel: String = "",
    var TMCustomerWaiting: String = "",
    var TMFreezeFirstEstimateFlag: String = "",
    var TMInitialDeliveryEstimate: String = "",
    var TMLabourTotalEstimate: Double = 0.0,
    var TMOrganizationFlag: String = "",
    var TMTotalEstimate: Double = 0.0,
    var TMTotalPartsEstimate: Int = 0,
    var customerSpecialRequest: String = "",
    var divid: String = "",
    @SerializedName("isCustomerWaiting") var customerWaiting: String = "",
    var jcLat: String = "",
    var jcLng : String = "",
    var jcGPSCaptureDateTime : String = "",
    var jcgateInTime : String =  "",
    @SerializedName("Account_Id") var account_Id : String = "",
    var tathours : String = "",
    var disturbedAreaFlag: String = "",
    var tat_data : TATDataResponse? = null
)
