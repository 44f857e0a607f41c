/*
 * Handles a failed update-data request from EditContactActivity by hiding its loader and showing a
 * long error snackbar on the activity's root view.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import com.google.android.material.snackbar.Snackbar
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.utils.errorSnackbar

class UpdateDataErrorCallback(
    private val activity: EditContactActivity
) : (ErrorResponse) -> Unit {
    override fun invoke(ite: ErrorResponse) {
        activity.dismissLoader()
        var msg: String = activity.getString(R.string.error_msg_api)
        // detail wins over auth_msg; when both are empty, the generic error_msg_api text stays as
        // the message.
        if (ite.detail.isNotEmpty())
            msg = ite.detail
        else if (ite.auth_msg.isNotEmpty())
            msg = ite.auth_msg
        var snack = Snackbar.make(activity.binding.root, msg, Snackbar.LENGTH_LONG)

        snack.errorSnackbar(activity = activity).show()
    }
}
