/*
 * Builds the navigation actions that leave the initial estimation screen. One action carries no
 * arguments. The other wraps a tab position into a Bundle under the key "tabPos".
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tmsa.pv.adarsh.R

class InitialEstimationFragmentDirections private constructor() {
  private data class ClearBackStack(
    val tabPos: Int = 1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.clearBackStack

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("tabPos", this.tabPos)
        return result
      }
  }

  companion object {
    fun actionInitialEstimationFragmentToServiceRequestCompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initialEstimationFragment_to_serviceRequestCompleteFragment)

    /**
     * When the caller passes nothing, tabPos defaults to 1, so getArguments always writes an int
     * value.
     */
    fun clearBackStack(tabPos: Int = 1): NavDirections = ClearBackStack(tabPos)
  }
}
