package tmsa.pv.adarsh.service

/**
 * Vendor type callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertVendorTypeMasterCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result, so success and failure both end here silently.
     */
    override fun invoke(boolean: Boolean?) {
    }
}
