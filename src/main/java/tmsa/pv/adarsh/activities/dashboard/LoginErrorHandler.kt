/*
 * Forwards a Throwable to an RxJava emitter as onError, ending that stream.
 */
package tmsa.pv.adarsh.activities.dashboard

import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import retrofit2.Response

private class LoginErrorHandler(private val emitter: ObservableEmitter<Response<ResponseBody>>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        emitter.onError(it)
    }
}
