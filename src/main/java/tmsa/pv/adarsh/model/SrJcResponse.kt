/*
 * Pairs a status string with a list of JobCardResponse entries held under message.
 */
package tmsa.pv.adarsh.model

import java.util.ArrayList

data class SrJcResponse(
        val status:String,
        val message: ArrayList<JobCardResponse>)
