package tmsa.pv.adarsh.model

/**
 * Reply of the KYC job-card push; message "success" (any case) marks the push as done.
 */
data class KycJcResponse(
    var message: String = ""
)
