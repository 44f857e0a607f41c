/*
 * Entry dialog handler that, when invoked, sends regNumber and purpose on to
 * fragment.vehicleEntryApi.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentInitViewEntryDialog(private val fragment: HomeSecurityFragment) :
    (String, String) -> Unit {

    override fun invoke(regNumber: String, purpose: String) {

        fragment.vehicleEntryApi(regNumber, purpose)
    }
}
