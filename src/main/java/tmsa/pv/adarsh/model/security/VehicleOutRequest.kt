/*
 * Mirrors VehicleInRequest field for field, with gate_out_datetime in place of gate_in_datetime.
 */
package tmsa.pv.adarsh.model.security

data class VehicleOutRequest(

    var registration_number: String,
    var type: String,
    var gate_out_datetime: String,
    var gate_integration_id: String,
    var division_id: String,
    var organization_id: String,
    var security_username: String,

)
