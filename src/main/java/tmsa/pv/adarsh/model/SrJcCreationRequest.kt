/*
 * Holds the data for a service request and job card creation as one flat Gson-mapped object, with
 * two nested lists for complaints and actions and an optional TATDataResponse. Properties marked
 * with SerializedName take the capitalized JSON key given there. All other properties are written
 * under their Kotlin names exactly as spelled, such as JTMTotalEstimate, SRNO or jcgateInTime.
 * Every property has a default (empty string, empty list, false or null), so the class can be
 * built with no arguments and filled in through its var setters before it is serialized.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

/**
 * Numeric values such as mileage, estimates, hours and coordinates are all typed as String. Gson
 * therefore writes them as JSON strings, for example "12500" rather than 12500. The Kotlin name
 * customerWaiting is sent as isCustomerWaiting, while TMCustomerWaiting is a separate key sent
 * under its own name. The defaulted lists are ArrayList instances but are exposed only as
 * read-only List.
 */
data class SrJcCreationRequest(
    var TMCustomerWaiting: String = "",
    @SerializedName("ListOfTmCustomerComplaint") var listOfTmCustomerComplaint: List<ListOfTmCustomerComplaint> = arrayListOf(),
    @SerializedName("Priority") var priority: String = "",
    var JTMTotalPartsEstimate: String = "",
    @SerializedName("Channel") var channel: String = "",
    @SerializedName("ContactId2") var contactId2: String = "",
    @SerializedName("CurrentMileage") var currentMileage: String = "",
    @SerializedName("CustContact") var custContact: String = "",
    @SerializedName("DealerCode") var dealerCode: String = "",
    @SerializedName("Description") var description: String = "",
    @SerializedName("IntegrationId") var integrationId: String = "",
    var JIntegrationId: String = "",
    var JOrderType: String = "",
    var JOrderTypeCode: String = "",
    var JPrimaryPositionId: String = "",
    var JStatus: String = "",
    var JTMChannel: String = "",
    var JTMFreezeFirstEstimateFlag: String = "",
    var JTMInitialDeliveryEstimate: String = "",
    var JTMLabourTotalEstimate: String = "",
    var JTMTotalEstimate: String = "",
    @SerializedName("ListOfTmAction") var listOfTmAction: List<ListOfTmAction> = arrayListOf(),
    @SerializedName("Organization") var organization: String = "",
    @SerializedName("OrganizationId") var organizationId: String = "",
    @SerializedName("OwnedByGroupId") var ownedByGroupId: String = "",
    @SerializedName("Owner") var owner: String = "",
    @SerializedName("PriceListId") var priceListId: String = "",
    @SerializedName("PrimaryOrganizationId") var primaryOrganizationId: String = "",
    @SerializedName("RateListId") var rateListId: String = "",
    @SerializedName("ReturnToAccountId") var returnToAccountId: String = "",
    var SRNO: String = "",
    var SRType: String = "",
    @SerializedName("SourceInventoryId") var sourceInventoryId: String = "",
    @SerializedName("Status") var status: String = "",
    var TMActualWorkStartDate: String = "",
    var TMBusinessUnit: String = "",
    var TMContactCellPhone: String = "",
    var TMInsuranceCo: String = "",
    var TMOperation: String = "",
    var TMOrganizationFlag: String = "",
    @SerializedName("VehicleLicenseNumber") var vehicleLicenseNumber: String = "",
    var customerSpecialRequest: String = "",
    @SerializedName("isCustomerWaiting") var customerWaiting: String = "",
    var TMHours: String = "",
    var TMRoadType: String = "",

    var srLat:String="",
    var srLng:String="",

    var srGPSCaptureDateTime:String="",
    var srgateInTime:String="",

    var jcGPSCaptureDateTime:String="",
    var jcgateInTime:String="",
    var jcLat:String="",
    var jcLng:String = "",

    @SerializedName("Account_Id") var account_Id:String = "",
    var divid:String="",
    var tathours:String="",
    var disturbedAreaFlag:String="",
    var manual_gatein:Boolean=false,

    var tat_data: TATDataResponse? = null,
    var sa_fullname: String="",
    var gate_integration_id: String="",
    var source: String = "",
    var div_icc_id:String = "",
)
