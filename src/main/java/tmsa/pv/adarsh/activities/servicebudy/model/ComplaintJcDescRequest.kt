/*
 * Mutable pair of chassis number and service-history number, both defaulting to empty strings.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class ComplaintJcDescRequest(
        var chassis_num: String ="",
        var sr_history_num: String = "")
