/*
 * Plain data holder for one history entry; not a Room entity.
 */
package tmsa.pv.adarsh.local

data class FullHistoryData (
    val id: Int,
    val sr: String?,
    val type: String?,
    val cjp_desc: String?,
    val cjp_status: String?,
    val cjp_customer_voice: String?,
)
