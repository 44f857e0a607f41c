/*
 * Holds one reported fault code with its pgn, code, spn texts and reported time.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class ReadingFaultCode(
    var pgn: Long? = 0,
    var pgnName: String? = "",
    var code: String? = "",
    var spn_name: String? = "",
    var spn_value_description: String? = "",
    var reported_time: String? = "",
    ): Serializable
