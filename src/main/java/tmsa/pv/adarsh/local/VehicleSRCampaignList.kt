/*
 * Plain record of one campaign row with no Room annotations, so Room creates no table for it.
 */
package tmsa.pv.adarsh.local

/**
 * Id is the only non-null field, and the start and end dates stay raw, unparsed strings.
 */
data class VehicleSRCampaignList(val Id:Int,
                                 val SRNo:String?,
                                 val RegNo:String?,
                                 val ChassisNo:String?,
                                 val CampaignName:String?,
                                 val CampaignStDate:String?,
                                 val CampaignEndDate:String?,
                                 val Objective:String?)
