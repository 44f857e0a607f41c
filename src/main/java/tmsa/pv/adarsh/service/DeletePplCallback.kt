package tmsa.pv.adarsh.service

/**
 * Delete PPL callback.
 * Does nothing; success, failure and null results are treated alike.
 **/
object DeletePplCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result; a failed delete is dropped with no follow-up.
     */
    override fun invoke(boolean: Boolean?) {
    }
}
