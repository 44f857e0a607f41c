/*
 * Calls fragment.showConfirmDialog again with the stored rgNumber and the edited odometer string,
 * keeping the same onDoneListener.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentConfirmOdometerEditCallback(
    private val fragment: HomeSecurityFragment,
    private val rgNumber: String,
    private val onDoneListener: (regNumber: String, odoMeter: String) -> Unit
) : (String) -> Unit {

    override fun invoke(editOdoMeter: String) {
        fragment.showConfirmDialog(rgNumber, editOdoMeter, onDoneListener)
    }
}
