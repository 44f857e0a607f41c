package tmsa.pv.adarsh.service

/**
 * Road type master callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertRoadTypeMasterCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result; a failed insert is dropped with no follow-up.
     */
    override fun invoke(p1: Boolean?) {
    }
}
