/*
 * Handles a failed data update by dismissing the loader and showing a long snackbar. Its text is
 * chosen in order: detail, else auth_msg, else the generic error_msg_api string.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import com.google.android.material.snackbar.Snackbar
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.utils.errorSnackbar

class UpdateDataErrorHandler(val activity:EditOwnerInfoActivity) : (ErrorResponse)->Unit {
    override fun invoke(ite: ErrorResponse) {
        activity.dismissLoader()
        var errorMessage = activity.getString(R.string.error_msg_api)
        // Example: an empty detail with a non-empty auth_msg shows auth_msg; if both are empty,
        // the default is kept.
        if (ite.detail.isNotEmpty()) {
            errorMessage = ite.detail
        }else if(ite.auth_msg.isNotEmpty()){
            errorMessage = ite.auth_msg
        }
        errorSnackbar(
            Snackbar.make(
                activity.binding.root,
                errorMessage,
                Snackbar.LENGTH_LONG
            ), activity
        ).show()
    }
}
