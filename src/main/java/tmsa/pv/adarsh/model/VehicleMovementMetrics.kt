/*
 * Holds four vehicle count figures as nullable strings, each defaulting to empty, and is
 * serializable as one unit.
 */
package tmsa.pv.adarsh.model

data class VehicleMovementMetrics(
    var current_vehicles_count_total: String? = "",
    var vehicle_in_count_in_daterange: String? = "",
    var vehicle_out_count_in_daterange: String? = "",
    var vehicle_out_count_outside_daterange: String? = ""
): java.io.Serializable
