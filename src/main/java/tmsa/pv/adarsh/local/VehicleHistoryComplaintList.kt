/*
 * Holds one vehicle-history complaint entry, where only SHNo is non-null.
 */
package tmsa.pv.adarsh.local

data class VehicleHistoryComplaintList(
    val SHNo : String,
    val ComplaintCode : String?,
    val ComplaintDesc : String?,
    val DealerName : String?,
)
