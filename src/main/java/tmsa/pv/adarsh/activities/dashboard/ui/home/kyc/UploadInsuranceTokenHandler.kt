/*
 * Saves the three refreshed token values in the view model's store, then retries
 * uploadInsuranceMedia with the integrationId captured at construction; all the save calls come
 * before the retry.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import tmsa.pv.adarsh.local.UserToken

class UploadInsuranceTokenHandler(val activity:EditOwnerInfoActivity, private val integrationId: String) : (UserToken) -> Unit {
    override fun invoke(its: UserToken) {
        // Store the refreshed tokens and retry the request
        activity.viewModel.saveDataInStore("token_type", its.token_type)
        activity.viewModel.saveDataInStore("access_token", its.access_token)
        activity.viewModel.saveDataInStore("refresh_token", its.refresh_token)
        activity.uploadInsuranceMedia(integrationId)
    }
}
