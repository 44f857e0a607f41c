/*
 * Holds a numeric status, a message and an s3_url as mutable values.
 */
package tmsa.pv.adarsh.model

data class MediaResponse(var status: Int, var message: String, var s3_url: String)
