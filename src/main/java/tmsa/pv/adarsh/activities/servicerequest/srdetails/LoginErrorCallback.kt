/*
 * Adapts an error-taking function to an RxJava emitter: each Throwable it receives is passed to
 * onError, which ends that stream.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import retrofit2.Response

class LoginErrorCallback(private val emitter: ObservableEmitter<Response<ResponseBody>>) :  (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        emitter.onError(it)
    }
}
