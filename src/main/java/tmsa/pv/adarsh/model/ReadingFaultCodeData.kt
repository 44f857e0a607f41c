/*
 * Bundles a registration number with its fault code list, which starts empty, and an optional
 * odometer reading that starts as null.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable
import java.util.ArrayList

data class ReadingFaultCodeData(
    var registration_number: String? = "",
    var faultcodes: ArrayList<ReadingFaultCode>? = ArrayList(),
    var odoreading: ReadingFaultCodeOdoReading? = null,
): Serializable
