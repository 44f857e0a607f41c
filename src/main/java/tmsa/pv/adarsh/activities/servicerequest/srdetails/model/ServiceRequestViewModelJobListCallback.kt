/*
 * Function object that gives a list of ServiceRequestJobCardDetails to the wrapped listener as
 * received; an empty list is passed on, not skipped.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails

internal class ServiceRequestViewModelJobListCallback(
    private val dataListener: (List<ServiceRequestJobCardDetails>) -> Unit
) : (List<ServiceRequestJobCardDetails>) -> Unit {
    override fun invoke(jobList: List<ServiceRequestJobCardDetails>) {
        dataListener(jobList)
    }
}
