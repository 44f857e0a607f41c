package tmsa.pv.adarsh.service

/**
 * Revisit inserted callback.
 **/
object InsertRevisitCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone, so success and failure both end here silently.
     */
    override fun invoke(isDone: Boolean) = Unit
}
