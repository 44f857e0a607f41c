package tmsa.pv.adarsh.service

/**
 * Repeat complaint master callback.
 **/
object InsertRepeatComplaintReasonMasterCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone; a failed insert is dropped with no follow-up.
     */
    override fun invoke(isDone: Boolean) = Unit
}
