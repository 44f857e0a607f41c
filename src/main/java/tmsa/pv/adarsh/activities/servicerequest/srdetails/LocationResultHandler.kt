/*
 * Hands a loaded list of service complaints to the fragment's srJCall, switching to the UI thread
 * first.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import tmsa.pv.adarsh.local.ServiceComplaint

class LocationResultHandler(private val fragment: InitialEstimationFragment) : (List<ServiceComplaint>) -> Unit {
    override fun invoke(p1: List<ServiceComplaint>) {
        fragment.requireActivity().runOnUiThread {
            fragment.srJCall(p1)
        }
    }
}
