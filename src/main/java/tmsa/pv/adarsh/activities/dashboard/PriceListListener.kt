/*
 * Passes a received list of strings unchanged to the wrapped dataListener.
 */
package tmsa.pv.adarsh.activities.dashboard

private class PriceListListener(private val dataListener: (data: List<String>) -> Unit) :
    (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        dataListener(it)
    }
}
