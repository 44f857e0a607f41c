/*
 * Wraps a listener as a function object that passes each single ComplaintJobCodeLink to it
 * unchanged, with no filtering or transformation.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import tmsa.pv.adarsh.local.ComplaintJobCodeLink

internal class ServiceRequestViewModelComplaintListByNameCallback(
    private val dataListener: (ComplaintJobCodeLink) -> Unit
) : (ComplaintJobCodeLink) -> Unit {
    override fun invoke(complaint: ComplaintJobCodeLink) {
        dataListener(complaint)
    }
}
