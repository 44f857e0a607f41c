/*
 * Takes a refreshed UserToken after a signature-media upload, stores its three fields through the
 * activity's view model, and then calls uploadSignatureMedia again with the same integrationId.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import tmsa.pv.adarsh.local.UserToken

class UploadSignatureMediaTokenCallback(
    private val activity: EditContactActivity,
    private val integrationId: String
) : (UserToken) -> Unit {
    /**
     * The loader is not dismissed here; the repeated upload call is left to handle it.
     */
    override fun invoke(it: UserToken) {
        activity.viewModel.saveDataInStore("token_type", it.token_type)
        activity.viewModel.saveDataInStore("access_token", it.access_token)
        activity.viewModel.saveDataInStore("refresh_token", it.refresh_token)

        // Retry the upload with the refreshed token
        activity.uploadSignatureMedia(integrationId)
    }
}
