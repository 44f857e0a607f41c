package tmsa.pv.adarsh.service

/**
 * Billing type master callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertBillingTypeMasterCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result, so success and failure both end here silently.
     */
    override fun invoke(boolean: Boolean?) {
    }
}
