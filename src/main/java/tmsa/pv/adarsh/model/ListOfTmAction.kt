/*
 * Models one action line item for JSON mapping with Gson: seven properties use @SerializedName to
 * bind capitalized keys, and the rest bind by their own property names.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable String that defaults to empty, so numeric-looking values such as
 * estimates, job counts and hours are kept as text.
 */
data class ListOfTmAction(
    @SerializedName("ActivityUID") var activityUID: String ="",
    @SerializedName("DefectNum") var defectNum: String="",
    @SerializedName("Id") var id: String="",
    @SerializedName("IntegrationId") var integrationId: String="",
    @SerializedName("PositionId") var positionId: String="",
    @SerializedName("RateListId") var rateListId: String="",
    @SerializedName("Status") var status: String="",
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
