/*
 * Odometer kms and last update time, which default to 0 and an empty string.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class ReadingFaultCodeOdoReading(
    var kms: Long? = 0,
    var last_updated_time: String? =""
): Serializable
