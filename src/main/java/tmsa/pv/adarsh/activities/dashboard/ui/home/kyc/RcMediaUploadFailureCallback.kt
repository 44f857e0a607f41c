/*
 * Handles a plain-text failure from the RC media upload by hiding the activity's loader and
 * showing that text in a long error snackbar.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import com.google.android.material.snackbar.Snackbar

import tmsa.pv.adarsh.utils.errorSnackbar

class RcMediaUploadFailureCallback(
    private val activity: EditOwnerInfoActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.dismissLoader()
        val snackbar = Snackbar.make(activity.binding.root, it, Snackbar.LENGTH_LONG)
        errorSnackbar(snackbar, activity).show()
    }
}
