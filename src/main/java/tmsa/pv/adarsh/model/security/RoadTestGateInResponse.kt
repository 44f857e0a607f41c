/*
 * Holds a reply with a message, an error text and two integer codes.
 */
package tmsa.pv.adarsh.model.security

data class RoadTestGateInResponse(

    var  message: String,
    var  status: Int,
    var  error_msg: String,
    var error_code: Int,

)
