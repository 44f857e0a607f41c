/*
 * Both fields are nullable, default to empty strings, and the class implements Serializable.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class SubmitTlActionResponse(
    var status: String? = "",
    var message: String? = ""
) : Serializable
