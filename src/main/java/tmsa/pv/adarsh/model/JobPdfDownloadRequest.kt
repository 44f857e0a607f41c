/*
 * Holds mutable srId, regNo and chassisNo, each defaulting to empty.
 */
package tmsa.pv.adarsh.model

data class JobPdfDownloadRequest(
    var srId: String = "",
    var regNo: String = "",
    var chassisNo: String = ""
)
