/*
 * Carries a vehicle's gate-in details: registration, type, time, gate integration id, division,
 * organization and security user.
 */
package tmsa.pv.adarsh.model.security

data class VehicleInRequest(

    var registration_number: String,
    var type: String,
    var gate_in_datetime: String,
    var gate_integration_id: String,
    var division_id: String,
    var organization_id: String,
    var security_username: String,

)
