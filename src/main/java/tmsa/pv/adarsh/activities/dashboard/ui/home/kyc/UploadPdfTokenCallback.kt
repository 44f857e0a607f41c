/*
 * Takes a refreshed UserToken after a PDF upload, stores its three fields through the activity's
 * view model, and then repeats uploadPdf with the same file, message and integrationId.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import tmsa.pv.adarsh.local.UserToken

class UploadPdfTokenCallback(
    private val activity: EditContactActivity,
    private val pdfFile: String,
    private val message: String,
    private val integrationId: String
) : (UserToken) -> Unit {
    /**
     * The three constructor values are kept only so the repeated uploadPdf call gets the same
     * arguments as the first attempt.
     */
    override fun invoke(its: UserToken) {
        activity.viewModel.saveDataInStore("token_type", its.token_type)
        activity.viewModel.saveDataInStore("access_token", its.access_token)
        activity.viewModel.saveDataInStore("refresh_token", its.refresh_token)

        // Retry the upload with the refreshed token
        activity.uploadPdf(pdfFile, message = message,  integrationId)
    }
}
