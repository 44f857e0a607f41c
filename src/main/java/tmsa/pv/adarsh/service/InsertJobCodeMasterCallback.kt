package tmsa.pv.adarsh.service

/**
 * Job code master callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertJobCodeMasterCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result, so success and failure both end here silently.
     */
    override fun invoke(b: Boolean?) {
    }
}
