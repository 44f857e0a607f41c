package tmsa.pv.adarsh.service

import tmsa.pv.adarsh.local.RateList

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
