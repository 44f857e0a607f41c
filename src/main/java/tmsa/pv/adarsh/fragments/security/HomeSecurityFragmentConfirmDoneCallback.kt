/*
 * Passes both strings, in the same order and unchanged, straight to onDoneListener.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentConfirmDoneCallback( private val onDoneListener: (editRgNumber: String, editOdoMeter: String) -> Unit) : (String, String) -> Unit {
    override fun invoke(editRgNumber: String, editOdoMeter: String) {
        onDoneListener.invoke(editRgNumber, editOdoMeter)
    }
}
