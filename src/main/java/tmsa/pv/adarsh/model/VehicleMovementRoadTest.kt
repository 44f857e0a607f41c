/*
 * Pairs gate-out and gate-in times with odometer readings, all nullable strings that default to
 * empty.
 */
package tmsa.pv.adarsh.model

data class VehicleMovementRoadTest(
    var gateout_datetime: String? = "",
    var gatein_datetime: String? = "",
    var gateout_odo_reading: String? = "",
    var gatein_odo_reading: String? = ""
): java.io.Serializable
