package tmsa.pv.adarsh.activities.servicebudy.viewmodel

/**
 * One shared handler that accepts any Throwable and does nothing with it.
 */
object ServiceCircularLoginFailure : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        // Login errors are ignored
    }
}
