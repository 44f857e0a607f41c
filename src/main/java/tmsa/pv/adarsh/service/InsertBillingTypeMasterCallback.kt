package tmsa.pv.adarsh.service

/**
 * Billing type master callback.
 **/
object InsertBillingTypeMasterCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone, so success and failure both end here silently.
     */
    override fun invoke(isDone: Boolean) = Unit
}
