package tmsa.pv.adarsh.model

/**
 * Every property has a default, so on the JVM the class also gets a no-argument constructor, and
 * callers can fill fields one at a time. Unset text stays "" and never null; only tat_data starts
 * null. Each instance gets its own new empty list, but copy() is shallow, so a copied request
 * shares its lists with the original. Mileage, estimates and coordinates are held as text,
 * unparsed.
 */
data class SrJcCreationRequest(
    var TMCustomerWaiting: String = "",
    var ListOfTmCustomerComplaint: List<ListOfTmCustomerComplaint> = arrayListOf(),
    var Priority: String = "",
    var JTMTotalPartsEstimate: String = "",
    var Channel: String = "",
    var ContactId2: String = "",
    var CurrentMileage: String = "",
    var CustContact: String = "",
    var DealerCode: String = "",
    var Description: String = "",
    var IntegrationId: String = "",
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
    var ListOfTmAction: List<ListOfTmAction> = arrayListOf(),
    var Organization: String = "",
    var OrganizationId: String = "",
    var OwnedByGroupId: String = "",
    var Owner: String = "",
    var PriceListId: String = "",
    var PrimaryOrganizationId: String = "",
    var RateListId: String = "",
    var ReturnToAccountId: String = "",
    var SRNO: String = "",
    var SRType: String = "",
    var SourceInventoryId: String = "",
    var Status: String = "",
    var TMActualWorkStartDate: String = "",
    var TMBusinessUnit: String = "",
    var TMContactCellPhone: String = "",
    var TMInsuranceCo: String = "",
    var TMOperation: String = "",
    var TMOrganizationFlag: String = "",
    var VehicleLicenseNumber: String = "",
    var customerSpecialRequest: String = "",
    var isCustomerWaiting: String = "",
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

    var Account_Id:String = "",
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
