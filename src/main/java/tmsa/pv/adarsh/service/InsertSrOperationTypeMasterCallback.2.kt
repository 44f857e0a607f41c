package tmsa.pv.adarsh.service

/**
 * Does nothing; the insert result, true, false or null, is discarded.
 */
object InsertSrOperationTypeMasterCallback : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {

    }
}
