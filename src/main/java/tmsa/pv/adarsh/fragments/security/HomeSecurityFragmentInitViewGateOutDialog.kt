/*
 * Gate-out handler that calls no API itself but opens the odometer dialog for regNumber, with a
 * callback that forwards to roadTestGateOutApi.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentInitViewGateOutDialog(private val fragment: HomeSecurityFragment) :
    (String, String) -> Unit {

    override fun invoke(regNumber: String, purpose: String) {

        fragment.showOdometerDialog(
            regNumber,
            HomeSecurityFragmentInitViewGateOutDialogCallback(fragment)
        )

    }
}
