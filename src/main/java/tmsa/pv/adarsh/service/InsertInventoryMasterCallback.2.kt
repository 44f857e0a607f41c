package tmsa.pv.adarsh.service

/**
 * Does nothing; the insert result, true, false or null, is discarded.
 */
object InsertInventoryMasterCallback : (Boolean?) -> Unit {
    override fun invoke(boolean: Boolean?) {

    }
}
