/*
 * Passes one Retrofit response to an RxJava emitter as its only item and then completes it. After
 * onComplete, RxJava ignores any further items sent to that emitter.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import retrofit2.Response

class LoginResponseCallback(private val emitter: ObservableEmitter<Response<ResponseBody>>) :  (Response<ResponseBody>) -> Unit {
    override fun invoke(it: Response<ResponseBody>) {
        emitter.onNext(it)
        emitter.onComplete()
    }
}
