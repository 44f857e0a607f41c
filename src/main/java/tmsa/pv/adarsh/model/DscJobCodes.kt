/*
 * Serializable pair of a job code and its description, both defaulting to empty.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class DscJobCodes(
    var job_description: String? = "",
    var job_code: String? = ""
) : Serializable
