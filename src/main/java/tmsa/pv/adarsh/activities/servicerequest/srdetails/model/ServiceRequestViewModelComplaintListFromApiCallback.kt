/*
 * Function object that gives the received list of ComplaintJobCodeLink values, empty or not, to
 * the wrapped listener without changing it.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import tmsa.pv.adarsh.local.ComplaintJobCodeLink

internal class ServiceRequestViewModelComplaintListFromApiCallback(
    private val dataListener: (List<ComplaintJobCodeLink>) -> Unit
) : (List<ComplaintJobCodeLink>) -> Unit {
    override fun invoke(complaintList: List<ComplaintJobCodeLink>) {
        dataListener(complaintList)
    }
}
