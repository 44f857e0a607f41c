/*
 * Response envelope that puts a success flag, a message and a status string around one
 * ReadingFaultCodeData payload.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class ReadingFaultCodeResponse(
    var success: Boolean? = null,
    var data: ReadingFaultCodeData?=null,
    var message: String?="",
    var status: String?="",
): Serializable
