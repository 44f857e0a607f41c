package tmsa.pv.adarsh.service

/**
 * Price list done callback.
 **/
object InsertPriceListCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone, so success and failure both end here silently.
     */
    override fun invoke(isDone: Boolean) = Unit
}
