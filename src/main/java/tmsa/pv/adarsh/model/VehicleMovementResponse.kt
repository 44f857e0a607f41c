/*
 * Bundles a status, message, registration number and time range with a list of VehicleMovementData
 * records and one VehicleMovementMetrics summary.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class VehicleMovementResponse(
    var status: Int? = null,
    var message: String? = null,
    var vehicle_registration_number: String? = null,
    var from_datetime: String? = null,
    var to_datetime: String? = null,
    var data: ArrayList<VehicleMovementData>? = ArrayList(),
    var metrics: VehicleMovementMetrics? = null
):Serializable
