/*
 * Camera action that, when invoked, simply calls fragment.clickCamera with no arguments.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentInitViewGateOutCameraAction(private val fragment: HomeSecurityFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.clickCamera()
    }
}
