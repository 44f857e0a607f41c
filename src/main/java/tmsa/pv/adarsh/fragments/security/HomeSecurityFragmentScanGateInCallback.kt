/*
 * Gate-in callback that forwards reqNum and odometer straight to fragment.roadTestGateInApi.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentScanGateInCallback(private val fragment: HomeSecurityFragment) : (String, String) -> Unit {

    override fun invoke(reqNum: String, odometer: String) {
        fragment.roadTestGateInApi(reqNum, odometer)
    }
}
