/*
 * Exit dialog handler that, when invoked, hands regNumber on to fragment.vehicleOutApi.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentInitViewExitDialog(private val fragment: HomeSecurityFragment) :
    (String, String) -> Unit {

    override fun invoke(regNumber: String, purpose: String) {

        fragment.vehicleOutApi(regNumber)

    }
}
