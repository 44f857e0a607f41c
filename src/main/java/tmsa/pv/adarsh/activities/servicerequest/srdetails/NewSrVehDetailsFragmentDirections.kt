/*
 * Exposes one argument-free navigation action from the vehicle details fragment, built from
 * R.id.action_veh_to_cust through a companion factory.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tmsa.pv.adarsh.R

class NewSrVehDetailsFragmentDirections private constructor() {
  public companion object {
    public fun actionVehToCust(): NavDirections = ActionOnlyNavDirections(R.id.action_veh_to_cust)
  }
}
