/*
 * Calls fragment.showConfirmDialog again with the edited rgNumber and the stored odoMeter, keeping
 * the same onDoneListener for the final result.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentConfirmRegNumberEditCallback(
    private val fragment: HomeSecurityFragment,
    private val odoMeter: String,
    private val onDoneListener: (editRgNumber: String, editOdoMeter: String) -> Unit
) :
    (String) -> Unit {


    override fun invoke(editRgNumber: String) {
        fragment.showConfirmDialog(editRgNumber, odoMeter, onDoneListener)
    }
}
