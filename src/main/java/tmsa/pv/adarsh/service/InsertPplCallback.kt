package tmsa.pv.adarsh.service

/**
 * Insert PPL done callback.
 **/
object InsertPplCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone; a failed insert is dropped with no follow-up.
     */
    override fun invoke(isDone: Boolean) = Unit
}
