/*
 * Function object that passes the received list of ServiceComplaint values to the wrapped listener
 * unchanged, including an empty list.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import tmsa.pv.adarsh.local.ServiceComplaint

internal class ServiceRequestViewModelServiceComplaintCallback(
    private val dataListener: (List<ServiceComplaint>) -> Unit
) : (List<ServiceComplaint>) -> Unit {
    override fun invoke(serviceComplaints: List<ServiceComplaint>) {
        dataListener(serviceComplaints)
    }
}
