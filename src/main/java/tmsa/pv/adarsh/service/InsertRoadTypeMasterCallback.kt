package tmsa.pv.adarsh.service

/**
 * Road type master callback.
 **/
object InsertRoadTypeMasterCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone; a failed insert is dropped with no follow-up.
     */
    override fun invoke(isDone: Boolean) = Unit
}
