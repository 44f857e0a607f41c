/*
 * Handles an error response from the RC media upload. It hides the activity's loader, picks a
 * message, and shows it in a long error snackbar on the activity's root view.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import com.google.android.material.snackbar.Snackbar

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.utils.errorSnackbar

class RcMediaUploadErrorCallback(
    private val activity: EditOwnerInfoActivity
) : (ErrorResponse) -> Unit {
    override fun invoke(it: ErrorResponse) {
        activity.dismissLoader()
        var message = activity.getString(R.string.error_msg_api)
        // detail takes precedence over auth_msg. If both are empty, the generic API error string
        // from resources is kept. For example, an empty detail with auth_msg "x" shows "x".
        if (it.detail.isNotEmpty())
            message = it.detail
        else if (it.auth_msg.isNotEmpty())
            message = it.auth_msg

        val snackbar = Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_LONG)
        errorSnackbar(snackbar, activity).show()
    }
}
