/*
 * Takes the odometer string entered for rgNumber, saves it in the shared odoMeter ref, then opens
 * the confirm dialog whose result reaches onDoneListener.
 */
package tmsa.pv.adarsh.fragments.security

import kotlin.jvm.internal.Ref

internal class HomeSecurityFragmentOdometerDialogCallback(
    private val odoMeter: Ref.ObjectRef<String>,
    private val fragment: HomeSecurityFragment,
    private val rgNumber: String,
    private val onDoneListener: (reqNum: String, odometerKM: String) -> Unit
) :
    (String) -> Unit {

    override fun invoke(it: String) {

        // Writing to the Ref.ObjectRef makes the new value visible to every other holder of the
        // same ref.
        odoMeter.element = it

        fragment.showConfirmDialog(rgNumber, odoMeter.element, HomeSecurityFragmentOdometerDoneCallback(onDoneListener))
    }
}
