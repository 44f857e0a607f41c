/*
 * Carries a refresh token with device and app identifiers as one request body.
 */
package tmsa.pv.adarsh.model

data class RefreshTokenRequest(
    val refresh_token : String,
    val device_id : String,
    val app_name : String
)
