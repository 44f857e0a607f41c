/*
 * When invoked with a list, clears the view model's in-memory price list and its stored copy, then
 * hands the list and the captured position to the activity's getPriceList on the UI thread.
 */
package tmsa.pv.adarsh.activities.servicerequest

class  DataSyncPriceListHandler(private val activity: DataSyncActivity, private val pos: Int) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        activity.viewModel.priceList.clear()
        activity.viewModel.deletePriceList()
        activity.runOnUiThread{
            activity.getPriceList(pos, list)
        }
    }
}
