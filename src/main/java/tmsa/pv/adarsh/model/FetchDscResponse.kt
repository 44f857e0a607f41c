/*
 * Response model whose fields are all nullable, except auto_fill, which defaults to an empty,
 * mutable list.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class FetchDscResponse (
    var status: Int? = null,
    var message: String?=null,
    var pl: String?=null,
    var ppl: String?=null,
    var odometer_reading: Long?=null,
    var auto_fill: ArrayList<DscCodeData> = arrayListOf(),
): Serializable
