/*
 * Holds the navigation directions for HomeSecurityFragment; the private constructor leaves only
 * the companion factory for use.
 */
package tmsa.pv.adarsh.fragments.security

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tmsa.pv.adarsh.R

class HomeSecurityFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the action id, so no arguments reach the destination.
     */
    fun actionHomeSecurityFragmentToSecurityProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeSecurityFragment_to_securityProfileFragment)
  }
}
