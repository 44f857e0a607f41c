/*
 * Stores the refreshed token_type, access_token and refresh_token, then repeats uploadPdf with the
 * same file, message and integrationId given at construction; integrationId may be null and is
 * passed on unchanged.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import tmsa.pv.adarsh.local.UserToken

class UploadPdfTokenHandler(val activity:EditOwnerInfoActivity, private val pdfFile: String, private val message: String, private val integrationId: String?) : (UserToken) -> Unit {
    override fun invoke(its: UserToken) {
        // Store the refreshed tokens and retry the request
        activity.viewModel.saveDataInStore("token_type", its.token_type)
        activity.viewModel.saveDataInStore("access_token", its.access_token)
        activity.viewModel.saveDataInStore("refresh_token", its.refresh_token)
        activity.uploadPdf(pdfFile, message, integrationId)
    }
}
