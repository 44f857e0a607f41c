/*
 * Final step of the gate-in flow: forwards reqNum and odometer unchanged to
 * fragment.roadTestGateInApi.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentInitViewGateInDialogCallback(private val fragment: HomeSecurityFragment) : (String, String) -> Unit {

    override fun invoke(reqNum: String, odometer: String) {

        fragment.roadTestGateInApi(reqNum, odometer)

    }
}
