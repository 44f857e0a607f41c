package tmsa.pv.adarsh.service

/**
 * Delete PPL callback.
 **/
object DeletePplCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone; a failed delete is dropped with no follow-up.
     */
    override fun invoke(isDone: Boolean) = Unit
}
