package tmsa.pv.adarsh.model

/**
 * Every field defaults to an empty string, so an instance can be built with no arguments. Counts,
 * hours and estimates are held as text, not numbers.
 */
data class ListOfTmAction(
    var ActivityUID: String ="",
    var DefectNum: String="",
    var Id: String="",
    var IntegrationId: String="",
    var PositionId: String="",
    var RateListId: String="",
    var Status: String="",
    var TMAggregateName: String="",
    var TMBillingRateType: String="",
    var TMBillingType: String="",
    var TMJobCodePickedPCBU: String="",
    var TMLineItemExtraCharge: String="",
    var TMNoofjobs: String="",
    var TMPartsEstimate: String="",
    var TMRemarks: String="",
    var TMSubContractorFlag: String="",
    var TMVendor: String="",
    var TMLabourEstimate: String="",
    var TMSubContractor: String="",
    var billinghours: String="",
    var TMLabourTaxEstimate:String="",
    var TMFaultCode: String="",


)
