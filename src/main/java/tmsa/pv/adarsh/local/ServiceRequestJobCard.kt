/*
 * Immutable holder for one job card of a service request, built wholly from constructor values.
 */
package tmsa.pv.adarsh.local

/**
 * VTABSSRNo is the only non-nullable value; the labour and parts totals are Double, while the hour
 * totals stay String.
 */
data class ServiceRequestJobCard (val Slno:Int?, val SRNo:String?, val JobCardNo:String?,
                                  val TotalSTDHrs:String?,val TotalBillHrs:String?,val TotalLabourAmt:Double?,
                                  val TotalPartsAmt:Double?, val PDT:String?, val Issync:Int?,val VTABSSRNo:String,
                                  val Wash:Int?,val WashOnly:Int?, val WheelAlignment:Int?,val VAS:Int?,
                                  val waitntake:Int?, val RFId:String?, val email:String?)
