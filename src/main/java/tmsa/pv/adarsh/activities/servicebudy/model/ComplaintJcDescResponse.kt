/*
 * Wraps a list of service-history detail rows, starting as a new empty ArrayList.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import java.util.ArrayList

data class ComplaintJcDescResponse(
        var sr_detail_records: ArrayList<ComplaintJcDesc> = ArrayList()

)
