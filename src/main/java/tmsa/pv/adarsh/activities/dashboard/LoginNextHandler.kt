/*
 * Emits one Response to an RxJava emitter and then completes it, so each call delivers one item
 * before termination.
 */
package tmsa.pv.adarsh.activities.dashboard

import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import retrofit2.Response

private class LoginNextHandler(private val emitter: ObservableEmitter<Response<ResponseBody>>) : (Response<ResponseBody>) -> Unit {
    override fun invoke(it: Response<ResponseBody>) {
        emitter.onNext(it)
        emitter.onComplete()
    }
}
