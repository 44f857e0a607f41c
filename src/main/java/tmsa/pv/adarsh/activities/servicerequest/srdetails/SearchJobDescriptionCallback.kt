/*
 * Wraps a listener for lists of complaint job code links and passes each list it receives on to
 * that listener unchanged.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import tmsa.pv.adarsh.local.ComplaintJobCodeLink

class SearchJobDescriptionCallback(private val dataListener: (List<ComplaintJobCodeLink>) -> Unit) :  (List<ComplaintJobCodeLink>) -> Unit {
    override fun invoke(it: List<ComplaintJobCodeLink>) {
        dataListener.invoke(it)
    }
}
