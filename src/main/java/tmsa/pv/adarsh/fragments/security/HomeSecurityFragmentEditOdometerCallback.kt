/*
 * Hands the entered string unchanged to onDoneListener as a function object.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentEditOdometerCallback(private val onDoneListener: (regNumber: String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onDoneListener.invoke(it)
    }
}
