/*
 * Passes a list of strings to the wrapped callback unchanged.
 */
package tmsa.pv.adarsh.activities.teamleader

internal class HomeTlViewModelPriceListListener constructor(private val dataListener: (List<String>) -> Unit) : Function1<List<String>, Unit> {
    override fun invoke(p1: List<String>) = dataListener.invoke(p1)
}
