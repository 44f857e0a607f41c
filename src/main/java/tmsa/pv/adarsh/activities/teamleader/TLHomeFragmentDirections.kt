/*
 * Holds navigation directions. The private constructor leaves the companion function as the only
 * way to use them.
 */
package tmsa.pv.adarsh.activities.teamleader

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tmsa.pv.adarsh.R

class TLHomeFragmentDirections private constructor() {
    companion object {
        /**
         * Navigates using only the action id and passes no arguments.
         */
        fun actionNavHomeToKycFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_home_to_kycFragment)
    }
}
