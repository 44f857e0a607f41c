package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

/**
 * A single shared stateless object, so callers get no signal when login fails.
 */
internal object LoginErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Login errors are ignored
    }
}
