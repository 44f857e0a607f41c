/*
 * Holds chassisNo and regNo strings, each empty unless set.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class ServiceHistoryRequestId(
    var chassisNo: String = "",
    var regNo: String = ""
)
