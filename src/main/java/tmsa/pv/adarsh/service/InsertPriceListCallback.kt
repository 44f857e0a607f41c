package tmsa.pv.adarsh.service

/**
 * Price list done callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertPriceListCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result, so success and failure both end here silently.
     */
    override fun invoke(p1: Boolean?) {
    }
}
