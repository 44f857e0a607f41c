package tmsa.pv.adarsh.model

/**
 * KYC record carried by an edit request.
 *
 * Every field has a default, so an empty instance can be created.
 */
data class KycEditRequest(
    var dealercode                : String? = null,
    var dealername                : String? = null,
    var dealerlocation            : String? = null,
    var username                  : String? = null,
    var usercontactno             : String? = null,
    var usergmailid               : String? = null,
    var vehicleno                 : String? = null,
    var chassisno                 : String? = null,
    var updaterequesttype         : String? = null,

    var bffirstname               : String? = null,
    var bfmiddlename              : String? = null,
    var bflastname                : String? = null,
    var bfmobileno                : String? = null,
    var bfalternatemobileno       : String? = null,
    var bfofficephone             : String? = null,
    var bfhomephone               : String? = null,
    var bfemailid                 : String? = null,
    var bfaddress1                : String? = null,
    var bfaddress2                : String? = null,
    var bfdistrict                : String? = null,
    var bftaluka                  : String? = null,
    var bfcity                    : String? = null,
    var bfstate                   : String? = null,
    var bfpin                     : Int     = 0,
    var bfprefix                  : String? = null,

    var affirstname               : String? = null,
    var afmiddlename              : String? = null,
    var aflastname                : String? = null,
    var afmobileno                : String? = null,
    var afalternatemobileno       : String? = null,
    var afofficephone             : String? = null,
    var afhomephone               : String? = null,
    var afemailid                 : String? = null,
    var ppl                       : String? = null,
    var pl                        : String? = null,

    var afaddress1                : String? = null,
    var afaddress2                : String? = null,
    var afdistrict                : String? = null,
    var aftaluka                  : String? = null,
    var afcity                    : String? = null,
    var afstate                   : String? = null,
    var afpin                     : Int     = 0,
    var afprefix                  : String? = null,

    var bf_date_of_birth          : String? = null,
    var bf_driver_firstname       : String? = null,
    var bf_driver_lastname        : String? = null,
    var bf_driver_mobile          : String? = null,
    var bf_driver_alternate_no    : String? = null,
    var af_date_of_birth          : String? = null,
    var af_driver_firstname       : String? = null,
    var af_driver_lastname        : String? = null,
    var af_driver_mobile          : String? = null,
    var af_driver_alternate_no    : String? = null,

    var doi                       : String? = null,
    var remarks                   : String? = null,
    var status                    : String? = null,
    var bu                        : String? = null,
    var pdf_link                  : String? = null,
    var rc_book                   : String? = null,
    var insurance_copy            : String? = null,
    var customer_signature        : String? = null,
    var integrationid             : String? = null
)
