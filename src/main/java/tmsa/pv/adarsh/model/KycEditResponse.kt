/*
 * Pairs a nullable message with a required non-null error string.
 */
package tmsa.pv.adarsh.model

data class KycEditResponse(

    var message: String?,
    var error: String
)
