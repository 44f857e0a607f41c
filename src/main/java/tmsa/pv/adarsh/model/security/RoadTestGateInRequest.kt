/*
 * Holds one road-test gate movement as plain text fields.
 */
package tmsa.pv.adarsh.model.security

/**
 * All eight fields are required non-null Strings, so odometer and datetime stay unparsed here.
 */
data class RoadTestGateInRequest(

    var registration_number: String,
    var odometer_reading: String,
    var type: String,
    var movement_type: String,
    var datetime: String,
    var division_id: String,
    var organization_id: String,
    var security_username: String,

)
