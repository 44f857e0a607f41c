package tmsa.pv.adarsh.service

/**
 * Insert PPL done callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertPplCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result; a failed insert is dropped with no follow-up.
     */
    override fun invoke(p1: Boolean?) {
    }
}
