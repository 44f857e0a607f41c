/*
 * Takes a refreshed UserToken after an update-data request, stores its three fields through the
 * activity's view model, and then calls updateData again with the same integrationId.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import tmsa.pv.adarsh.local.UserToken

class UpdateDataTokenCallback(
    private val activity: EditContactActivity,
    private val integrationId: String
) : (UserToken) -> Unit {
    /**
     * The loader is not dismissed here; the repeated updateData call is left to handle it.
     */
    override fun invoke(its: UserToken) {
        activity.viewModel.saveDataInStore("token_type", its.token_type)
        activity.viewModel.saveDataInStore("access_token", its.access_token)
        activity.viewModel.saveDataInStore("refresh_token", its.refresh_token)

        // Retry the request with the refreshed token
        activity.updateData(integrationId)
    }
}
