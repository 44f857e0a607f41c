/*
 * Builds the navigation action from the performed-jobs screen to the initial estimation fragment.
 * The private constructor leaves only the companion factory usable.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tmsa.pv.adarsh.R

class PerformedJobsFragmentDirections private constructor() {
  companion object {
    fun actionFragmentPerformedJobToInitialEstimationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentPerformedJob_to_initialEstimationFragment)
  }
}
