/*
 * Gate-out callback that forwards reqNum and odometer straight to fragment.roadTestGateOutApi.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentScanGateOutCallback(private val fragment: HomeSecurityFragment) : (String, String) -> Unit {
    override fun invoke(reqNum: String, odometer: String) {
        fragment.roadTestGateOutApi(reqNum, odometer)
    }
}
