package tmsa.pv.adarsh.service

/**
 * Does nothing; the Boolean? result, including null, is discarded.
 */
object AddEmptyDataCallback : (Boolean?) -> Unit {
    override fun invoke(boolean: Boolean?) {

    }
}
