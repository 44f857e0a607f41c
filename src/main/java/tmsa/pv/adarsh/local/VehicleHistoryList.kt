/*
 * Immutable record holding one history row as strings, with no Room annotations.
 */
package tmsa.pv.adarsh.local

/**
 * Only SRNo is non-null; the other seven fields may be null.
 */
data class VehicleHistoryList(val SRNo:String,
                              val SHNo:String?,
                              val ServiceDate:String?,
                              val ServicedAtDealer:String?,
                              val KMS:String?,
                              val Hours:String?,
                              val ServiceType:String?,
                              val ChassisNo:String?)
