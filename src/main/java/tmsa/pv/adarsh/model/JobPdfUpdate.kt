/*
 * Holds job PDF update fields, all mutable strings that default to empty.
 */
package tmsa.pv.adarsh.model

data class JobPdfUpdate(
    var jc_no: String = "",
    var sr_no: String = "",
    var service_type: String = "",
    var integrationid: String = "",
    var pdf_link: String = "",
    var pdf_link_w: String = ""
)
