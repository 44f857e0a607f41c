/*
 * Exposes one navigation action from the customer details screen as an argument-free NavDirections
 * built from a resource id.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tmsa.pv.adarsh.R

class CustomerDetailsFragmentDirections private constructor() {
    companion object {
        fun actionCustMoreInfo(): NavDirections =
                ActionOnlyNavDirections(R.id.action_cust_more_info)
    }
}
