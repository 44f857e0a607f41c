package tmsa.pv.adarsh.service

/**
 * Complaint code callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertComplaintCodeCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result; a failed insert is dropped with no follow-up.
     */
    override fun invoke(boolean: Boolean?) {
    }
}
