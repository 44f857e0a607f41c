/*
 * Function object that passes a whole list of ComplaintJobCodeLink values to the wrapped listener
 * as received, including an empty list.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import tmsa.pv.adarsh.local.ComplaintJobCodeLink

internal class ServiceRequestViewModelComplaintListCallback(
    private val dataListener: (List<ComplaintJobCodeLink>) -> Unit
) : (List<ComplaintJobCodeLink>) -> Unit {
    override fun invoke(complaintList: List<ComplaintJobCodeLink>) {
        dataListener(complaintList)
    }
}
