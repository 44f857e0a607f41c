package tmsa.pv.adarsh.service

/**
 * Inventory master data callback.
 **/
object InsertInventoryMasterCallback : (Boolean) -> Unit {
    /**
     * Ignores isDone; a failed insert is dropped with no follow-up.
     */
    override fun invoke(isDone: Boolean) = Unit
}
