/*
 * Serializable holder pairing one complaint code with its list of job codes.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class DscCodeData(
    var complaint_code: String? = "",
    var job_codes: ArrayList<DscJobCodes> = arrayListOf()
) : Serializable
