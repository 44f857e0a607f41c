package tmsa.pv.adarsh.model

import java.io.Serializable

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class TATDataRequest(
        var ServiceType: String = "",
        var CurrentDatetime: String = "",
        var vehicleRegNo: String = "",
        var chassisNo: String = "",
        var DivId: String ="",
        var TMTotalEstimate: String ="",
        var list_of_code: List<ListOfCode> =  ArrayList()
) : Serializable
