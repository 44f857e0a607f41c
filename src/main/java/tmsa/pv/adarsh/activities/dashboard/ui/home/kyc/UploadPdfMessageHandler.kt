/*
 * Hides the loader and shows the plain message string in a long snackbar, wrapped by
 * errorSnackbar, on the activity's root view.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import com.google.android.material.snackbar.Snackbar
import tmsa.pv.adarsh.utils.errorSnackbar

class UploadPdfMessageHandler(val activity:EditOwnerInfoActivity) : (String)->Unit {
    override fun invoke(ite: String) {
        activity.dismissLoader()
        errorSnackbar(
            Snackbar.make(
                activity.binding.root,
                ite,
                Snackbar.LENGTH_LONG
            ), activity
        ).show()
    }
}
