/*
 * Groups nineteen mutable string fields into one request record, each defaulting to an empty
 * string, so callers can build an empty instance and assign fields later.
 */
package tmsa.pv.adarsh.model

/**
 * Date and kms are held as plain strings and are never parsed here.
 */
data class KycJcRequest(
    var vrn: String = "",
    var vin: String = "",
    var jc_no: String = "",
    var date: String = "",
    var model: String = "",
    var service_type: String = "",
    var vtab_no: String = "",
    var sr_no: String = "",
    var dealer_code: String = "",
    var first_name: String = "",
    var last_name: String = "",
    var phone: String = "",
    var driver_name: String = "",
    var driver_contact: String = "",
    var pdt: String = "",
    var email: String = "",
    var kms: String = "",
    var pdf_link: String = "",
    var pdf_link_w: String = "",
)
