package tmsa.pv.adarsh.service

/**
 * Empty data added callback.
 * Does nothing; the Boolean? result, including null, is discarded.
 **/
object AddEmptyDataCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result, so success and failure both end here silently.
     */
    override fun invoke(boolean: Boolean?) {
    }
}
