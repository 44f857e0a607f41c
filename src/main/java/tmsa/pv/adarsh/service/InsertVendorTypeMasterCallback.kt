package tmsa.pv.adarsh.service

/**
 * Vendor type callback.
 **/
object InsertVendorTypeMasterCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone, so success and failure both end here silently.
     */
    override fun invoke(isDone: Boolean) = Unit
}
