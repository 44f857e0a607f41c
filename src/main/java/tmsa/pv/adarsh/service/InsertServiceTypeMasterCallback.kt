package tmsa.pv.adarsh.service

/**
 * Service type master callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertServiceTypeMasterCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result, so success and failure both end here silently.
     */
    override fun invoke(p1: Boolean?) {
    }
}
