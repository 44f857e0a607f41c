package tmsa.pv.adarsh.local

import java.io.Serializable

/**
 * Only id has no default, so every constructor call must pass it, even if only as null. The other
 * fields start as "" or 0 but stay nullable, so readers must still handle null. Equality, hashCode
 * and copy cover every field, id included. Since no serialVersionUID is declared, adding, removing
 * or retyping a field changes the class's serialized form.
 */
data class ServiceRequestJobCardDetails(var id: Int?,
                                        var SRNO: String? = "",
                                        var VTABSSRNo: String? = "",
                                        var JobCardNo: String? = "",
                                        var JobCode: String? = "",
                                        var JobDesc: String? = "",
                                        var ComplaintDesc: String? = "",
                                        var ComplaintCode: String? = "",
                                        var BillingType: String? = "",
                                        var NoOfJobs: Int? = 0,
                                        var price: String? = "",
                                        var JobsValue: Double? = 0.0,
                                        var RateType: String? = "",
                                        var StdHrs: String? = "",
                                        var BillHrs: String? = "",
                                        var PartsAmount: Double? = 0.0,
                                        var Aggregate: String? = "",
                                        var Remarks: String? = "",
                                        var ExtraCharge: Double? = 0.0,
                                        var SubContractFlag: Int? = 0,
                                        var vendor: String? = "",
                                        var SubContractor: String? = "",
                                        var TotalJobValue: Double? = 0.0,
                                        var compvoice: String? = "",
                                        var rateId: String? = "",
                                        var SubContractComp: String? = "",
                                        var isModify: Int? = 0,
                                        var Lat: String? = "",
                                        var Lng: String? = "",
                                        var GPSCaptureDateTime: String? = "",
                                        var TMFaultCode: String? = "",
                                        var TMFaultCodeDesc: String? = "") : Serializable {
}
