package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import tmsa.pv.adarsh.local.UserToken

/**
 * Suspending extension that returns the stored user token from the repository's dao2 lookup.
 */
internal suspend fun ServiceRequestViewModel.fetchUserToken(): UserToken = repository.dao2.getUserToken2()
