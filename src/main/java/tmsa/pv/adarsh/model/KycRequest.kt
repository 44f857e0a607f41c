package tmsa.pv.adarsh.model

/**
 * Model class for KYC request data
 */

data class KycRequest(
    var RegistrationNumber: String = "",
    var ChassisNumber: String = ""
)
