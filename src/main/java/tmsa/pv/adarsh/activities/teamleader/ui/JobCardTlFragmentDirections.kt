/*
 * Supplies navigation directions for two actions from this screen, neither carrying arguments; the
 * private constructor leaves only the companion functions usable.
 */
package tmsa.pv.adarsh.activities.teamleader.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import tmsa.pv.adarsh.R

class JobCardTlFragmentDirections private constructor() {
  companion object {
    fun actionJobCardToNewSr(): NavDirections =
        ActionOnlyNavDirections(R.id.action_job_card_to_new_sr)

    fun actionNavJobcardToCheckListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_jobcard_to_checkListFragment)
  }
}
