/*
 * Provides two navigation actions out of the job card screen as NavDirections with no arguments;
 * the private constructor means only the companion functions are used.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.jobcard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tmsa.pv.adarsh.R

class JobCardFragmentDirections private constructor() {
    companion object {
        fun actionJobCardToNewSr(): NavDirections =
            ActionOnlyNavDirections(R.id.action_job_card_to_new_sr)

        fun actionNavJobcardToCheckListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_jobcard_to_checkListFragment)
    }
}
