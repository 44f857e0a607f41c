/*
 * Holds promised date, hours and area-flag strings plus two Boolean flags, all read-only.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class TATDataResponse(
    val tatpromiseddate: String,
    val disturbedAreaFlag: String,
    val tathours: String,
    val iszippy: Boolean,
    val iskavach: Boolean
) : Serializable {

}
