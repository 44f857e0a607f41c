/*
 * Holds division, chassis and registration strings, each defaulting to empty.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class UpdateJobCardRequest(
    var division_id: String = "",
    var chassis_num: String = "",
    var registration_num: String = ""
)
