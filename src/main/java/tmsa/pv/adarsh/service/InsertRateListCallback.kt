package tmsa.pv.adarsh.service

import tmsa.pv.adarsh.local.RateList

/**
 * Inserted rate list callback of [SyncReceiver].
 **/
internal class InsertRateListReceiverCallback(private val rates: ArrayList<RateList>, private val receiver: SyncReceiver) : (Boolean) -> Unit {
    /**
     * Ignores isDone, so prices are refetched for these row IDs even after a failed insert.
     */
    override fun invoke(isDone: Boolean) {
        val rowIDs = arrayListOf<String>()
        rates.map { rowIDs.add(it.rowId) }

        receiver.priceList.clear()
        receiver.getPriceList(rowIDs, receiver.pageStartPrice)
    }
}

/**
 * Inserted rate list callback of [SyncService].
 */
class InsertRateListCallback(
    private val rateList: ArrayList<RateList>,
    private val service: SyncService
) : (Boolean?) -> Unit {
    /**
     * p1 is ignored, so the reload runs even on false or null; an empty rateList still calls
     * getPriceList.
     */
    override fun invoke(p1: Boolean?) {
        // Reload the price list for the row ids of the inserted rates
        val idList = ArrayList<String>()
        rateList.map {
            idList.add(it.rowId)
        }
        service.priceList.clear()

        service.apply {
            getPriceList(idList, pageStartPrice)
        }
    }
}
