/*
 * Stores a non-null UserToken on the fragment before calling callVehicleMovementSummary; when the
 * token is null, nothing happens.
 */
package tmsa.pv.adarsh.fragments.security

import tmsa.pv.adarsh.local.UserToken

internal class HomeSecurityFragmentInitViewTokenCallback(private val fragment: HomeSecurityFragment) : (UserToken?) -> Unit {

    override fun invoke(token: UserToken?) {

        if (token != null) {
            fragment.token = token
            fragment.callVehicleMovementSummary()
        }
    }
}
