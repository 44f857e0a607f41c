/*
 * Stores the loaded user data on the fragment, then requests TAT data with false only when the
 * network is available. Offline, only the data is stored.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.utils.isNetworkAvailable

class UserDataHandler(private val fragment: InitialEstimationFragment) : (UserData) -> Unit{
    override fun invoke(p1: UserData) {
        fragment.userData = p1
        val activity = fragment.requireActivity()
        if (isNetworkAvailable(activity)) {
            fragment.getTATDataCall(false)
        }
    }

}
