package tmsa.pv.adarsh.service

/**
 * Empty data added callback.
 **/
object AddEmptyDataCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone, so success and failure both end here silently.
     */
    override fun invoke(isDone: Boolean) = Unit
}
