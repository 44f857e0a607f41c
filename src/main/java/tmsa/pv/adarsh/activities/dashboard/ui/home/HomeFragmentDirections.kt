/*
 * Provides the argument-free navigation action from home to kycFragment; because the constructor
 * is private, the companion function is the only way in.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import tmsa.pv.adarsh.R

class HomeFragmentDirections private constructor() {
    companion object {
        fun actionNavHomeToKycFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_home_to_kycFragment)
    }
}
