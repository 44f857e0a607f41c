/*
 * When invoked, calls fragment.clickCamera, taking no arguments and returning nothing.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentInitViewCameraAction(private val fragment: HomeSecurityFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.clickCamera()
    }
}
