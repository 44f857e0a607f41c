package tmsa.pv.adarsh.service

/**
 * Revisit inserted callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertRevisitCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result, so success and failure both end here silently.
     */
    override fun invoke(p1: Boolean?) {
    }
}
