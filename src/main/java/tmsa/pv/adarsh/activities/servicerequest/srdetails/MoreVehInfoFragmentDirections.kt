/*
 * Provides one argument-free NavDirections built from a single navigation action id, so callers
 * can navigate without referencing the resource id themselves.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tmsa.pv.adarsh.R

class MoreVehInfoFragmentDirections private constructor() {
  companion object {
    fun actionNavNewSrMoreInfoFragmentToNavNewSrInventoryMain(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_nav_new_sr_more_info_fragment_to_nav_new_sr_inventory_main)
  }
}
