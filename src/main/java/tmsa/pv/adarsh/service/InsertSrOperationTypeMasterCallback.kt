package tmsa.pv.adarsh.service

/**
 * SR operation type master callback.
 **/
object InsertSrOperationTypeMasterCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone; a failed insert is dropped with no follow-up.
     */
    override fun invoke(isDone: Boolean) = Unit
}
