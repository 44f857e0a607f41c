package tmsa.pv.adarsh.service

import tmsa.pv.adarsh.local.RateList

/**
 * Inserted rate list callback.
 **/
internal class InsertRateListCallback(private val rates: ArrayList<RateList>, private val receiver: SyncReceiver) : (Boolean) -> Unit {
    /**
     * Ignores isDone, so prices are refetched for these row IDs even after a failed insert.
     */
    override fun invoke(isDone: Boolean) {
        val rowIDs = arrayListOf<Int>()
        rates.map { rowIDs.add(it.rowId) }

        receiver.priceList.clear()
        receiver.getPriceList(rowIDs, receiver.pageStartPrice)
    }
}
