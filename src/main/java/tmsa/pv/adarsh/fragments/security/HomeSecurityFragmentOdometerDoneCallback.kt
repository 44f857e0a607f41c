/*
 * Wraps onDoneListener so reqNum and odometerKM reach it unchanged and in the same order.
 */
package tmsa.pv.adarsh.fragments.security

internal class HomeSecurityFragmentOdometerDoneCallback(private val onDoneListener: (reqNum: String, odometerKM: String) -> Unit) : (String, String) -> Unit {


    override fun invoke(reqNum: String, odometerKM: String) {
        onDoneListener.invoke(reqNum, odometerKM)
    }
}
