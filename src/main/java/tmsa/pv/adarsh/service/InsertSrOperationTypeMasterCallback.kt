package tmsa.pv.adarsh.service

/**
 * SR operation type master callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertSrOperationTypeMasterCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result; a failed insert is dropped with no follow-up.
     */
    override fun invoke(b: Boolean?) {
    }
}
