/*
 * Response wrapper whose data property holds a list of GateInVehiclesList entries.
 */
package tmsa.pv.adarsh.model

data class GateInResponse(
    var data: List<GateInVehiclesList>
)
