package tmsa.pv.adarsh.service

/**
 * Inventory master data callback.
 * Does nothing; the insert result, true, false or null, is discarded.
 **/
object InsertInventoryMasterCallback : (Boolean?) -> Unit {
    /**
     * Ignores the result; a failed insert is dropped with no follow-up.
     */
    override fun invoke(boolean: Boolean?) {
    }
}
