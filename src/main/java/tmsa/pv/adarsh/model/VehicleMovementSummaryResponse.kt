/*
 * Summary result with status, message, timestamp and gate-in, gate-out and road-test entry and
 * exit counts, all counts held as strings.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments; then the text
 * fields start empty and status and message null.
 */
data class VehicleMovementSummaryResponse(

    var status: Int? = null,

    var message: String? = null,

    var datetime: String? = "",

    var gatein_count: String? = "",
    var gateout_count: String? = "",
    var roadtestexit_count: String? = "",
    var roadtestentry_count: String? = ""

): Serializable
