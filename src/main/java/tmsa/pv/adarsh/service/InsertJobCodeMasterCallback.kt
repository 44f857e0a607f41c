package tmsa.pv.adarsh.service

/**
 * Job code master callback.
 **/
object InsertJobCodeMasterCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone, so success and failure both end here silently.
     */
    override fun invoke(isDone: Boolean) = Unit
}
