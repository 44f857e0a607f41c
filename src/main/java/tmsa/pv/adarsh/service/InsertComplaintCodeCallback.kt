package tmsa.pv.adarsh.service

/**
 * Complaint code callback.
 **/
object InsertComplaintCodeCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone; a failed insert is dropped with no follow-up.
     */
    override fun invoke(isDone: Boolean) = Unit
}
