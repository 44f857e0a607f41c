package tmsa.pv.adarsh.service

/**
 * Service type master callback.
 **/
object InsertServiceTypeMasterCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone, so success and failure both end here silently.
     */
    override fun invoke(isDone: Boolean) = Unit
}
