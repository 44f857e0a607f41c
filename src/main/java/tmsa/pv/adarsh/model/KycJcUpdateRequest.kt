/*
 * Holds six mutable string fields, each defaulting to an empty string.
 */
package tmsa.pv.adarsh.model

data class KycJcUpdateRequest(
    var jc_no: String = "",
    var sr_no: String = "",
    var service_type: String = "",
    var integrationid: String = "",
    var pdf_link: String = "",
    var pdf_link_w: String = "",
)
