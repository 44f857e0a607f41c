/*
 * One list entry holding a job_num string, empty by default.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class UpdateJobCardListData(
    var job_num: String = ""
)
