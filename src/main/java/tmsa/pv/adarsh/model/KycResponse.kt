package tmsa.pv.adarsh.model

import java.io.Serializable

/**
 * Model class for KYC response data
 */
data class KycResponse(
    var status: Int,
    var data: KycData 
) : Serializable
