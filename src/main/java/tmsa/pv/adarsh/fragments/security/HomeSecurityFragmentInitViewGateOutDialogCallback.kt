/*
 * Final step of the gate-out flow: forwards reqNum and odometer unchanged to
 * fragment.roadTestGateOutApi.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentInitViewGateOutDialogCallback(private val fragment: HomeSecurityFragment) :
    (String, String) -> Unit {

    override fun invoke(reqNum: String, odometer: String) {

        fragment.roadTestGateOutApi(reqNum, odometer)

    }
}
