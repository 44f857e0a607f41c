/*
 * Receives a UserToken, saves its type, access and refresh values in the view model's store, and
 * then calls the activity's signature upload with the held integration id.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import tmsa.pv.adarsh.local.UserToken

class SignatureUploadTokenCallback(
    private val activity: EditOwnerInfoActivity,
    private val integrationId: String
): (UserToken) -> Unit {
    override fun invoke(it: UserToken) {
        activity.viewModel.saveDataInStore("token_type", it.token_type)
        activity.viewModel.saveDataInStore("access_token", it.access_token)
        activity.viewModel.saveDataInStore("refresh_token", it.refresh_token)
        // The upload is called only after all three token values are saved.
        activity.uploadSignatureMedia(integrationId)
    }

}
