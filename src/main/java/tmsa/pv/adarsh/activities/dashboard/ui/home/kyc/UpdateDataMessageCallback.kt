/*
 * Hides the activity's loader, then shows the received text unchanged in a long snackbar styled by
 * errorSnackbar on the activity's root view.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import com.google.android.material.snackbar.Snackbar
import tmsa.pv.adarsh.utils.errorSnackbar

class UpdateDataMessageCallback(
    private val activity: EditContactActivity
) : (String) -> Unit {
    override fun invoke(ito: String) {
        activity.dismissLoader()
        var snack = Snackbar.make(activity.binding.root, ito, Snackbar.LENGTH_LONG)
        snack.errorSnackbar(activity = activity).show()
    }
}
