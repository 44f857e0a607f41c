/*
 * Wraps a single job_num string, empty by default.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class UpdateJobCardDetailsRequest(
    var job_num: String = ""
)
