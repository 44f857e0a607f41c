/*
 * Click handler for a pending service request. When the fragment reports a network connection, it
 * navigates to the new service request screen with the request in the arguments bundle. Otherwise
 * it shows the fragment's network alert for that request.
 */
package tmsa.pv.adarsh.fragments

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.utils.serviceRequestData

class SrPendingNavigateAction(
    private val fragment: SrPendingFragment,
    private val model: ServiceRequest
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        if (fragment.isNetworkConnected()) {
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_job_card_to_new_sr, Bundle().apply {
                    serviceRequestData = null
                    // The model goes into the bundle twice: once through serviceRequestData and
                    // once as the serializable "SrPendingData" entry.
                    serviceRequestData = model
                    putBoolean("active", false)
                    putBoolean("SrPending", true)
                    putSerializable("SrPendingData", model)
                })
        } else {
            fragment.showNetworkAlertDialog(model)
        }
    }
}
