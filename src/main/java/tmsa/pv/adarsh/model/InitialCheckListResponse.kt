/*
 * Holds status, message, interval, job number and a string-keyed map of checklist questions; every
 * field is nullable.
 */
package tmsa.pv.adarsh.model

import java.util.HashMap

data class InitialCheckListResponse(
    var ppl: String? = "",
    var status: String? = "",
    var message: String? = "",
    var interval: Long? = 0,
    var jc_number: String? = "",
    var checklist: HashMap<String,InitialCheckListQuestion>? = HashMap(),

)
