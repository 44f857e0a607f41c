/*
 * Carries one page of history records for a chassis, with paging counts.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class ServiceHistoryIdResponse(
    val chassisNo: String,
    val history: List<History>,
    val offset: Int,
    val regNo: String,
    val size: String,
    val status: Int,
    val total_record: Int
)
