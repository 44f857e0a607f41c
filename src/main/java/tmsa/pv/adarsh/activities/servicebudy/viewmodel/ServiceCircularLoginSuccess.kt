/*
 * Binds a stored user response to a callback, delivering it whenever this no-argument function is
 * invoked.
 */
package tmsa.pv.adarsh.activities.servicebudy.viewmodel

import tmsa.pv.adarsh.model.UserResponse

class ServiceCircularLoginSuccess(private val onSuccess: (UserResponse) -> Unit, private val userResponse: UserResponse): () -> Unit {
    override fun invoke() {
        onSuccess(userResponse)
    }
}
