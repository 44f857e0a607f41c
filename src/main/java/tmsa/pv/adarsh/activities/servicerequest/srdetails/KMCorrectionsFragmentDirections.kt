/*
 * Wraps a single navigation action id in a NavDirections object that carries no arguments, for use
 * with a NavController.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tmsa.pv.adarsh.R

class KMCorrectionsFragmentDirections private constructor() {
  companion object {
    fun actionKmCorrectionsToMoreInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_km_corrections_to_more_info)
  }
}
