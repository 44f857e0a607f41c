package tmsa.pv.adarsh.model

/**
 * Every property has a default, so an instance can be built with no arguments and filled in field
 * by field. Text fields start empty, not null. Only tat_data may be null. Each instance gets its
 * own empty ListOfTmAction.
 */
data class AddJobCardRequest(
    var ContactId2: String = "",
    var DealerCode: String = "",
    var IntegrationId: String = "",
    var JStatus: String = "",
    var ListOfTmAction: ArrayList<OfTmAction> = ArrayList(),
    var OrderType: String = "",
    var OrderTypeCode: String = "",
    var PrimaryOrganizationId: String = "",
    var PrimaryPositionId: String = "",
    var ReturnToAccountId: String = "",
    var ServiceRequestId: String = "",
    var SourceInventoryId: String = "",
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
    var isCustomerWaiting: String = "",
    var jcLat: String = "",
    var jcLng : String = "",
    var jcGPSCaptureDateTime : String = "",
    var jcgateInTime : String =  "",
    var Account_Id : String = "",
    var tathours : String = "",
    var disturbedAreaFlag: String = "",
    var tat_data : TATDataResponse? = null
)
