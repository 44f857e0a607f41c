/*
 * Stores a login response with its success callback, so the callback can later run as a
 * no-argument action.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import tmsa.pv.adarsh.model.UserResponse

internal class LoginSuccessAction(
    private val onSuccess: (UserResponse) -> Unit,
    private val userResponse: UserResponse
) : () -> Unit {
    override fun invoke() {
        onSuccess(userResponse)
    }
}
