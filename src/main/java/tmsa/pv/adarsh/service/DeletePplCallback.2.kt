package tmsa.pv.adarsh.service

/**
 * Does nothing; success, failure and null results are treated alike.
 */
object DeletePplCallback : (Boolean?) -> Unit {
    override fun invoke(boolean: Boolean?) {

    }
}
