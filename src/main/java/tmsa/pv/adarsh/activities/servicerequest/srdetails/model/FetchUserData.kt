package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import tmsa.pv.adarsh.local.UserData

/**
 * Suspending extension that reads the stored user record through the repository's dao2.
 */
internal suspend fun ServiceRequestViewModel.fetchUserData(): UserData = repository.dao2.getUserData2()
