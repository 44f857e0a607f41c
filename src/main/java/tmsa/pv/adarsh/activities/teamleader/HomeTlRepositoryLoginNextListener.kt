/*
 * Emits the given Retrofit response, then completes the emitter, so the stream carries one item. A
 * null response throws before anything is emitted.
 */
package tmsa.pv.adarsh.activities.teamleader

import io.reactivex.ObservableEmitter
import retrofit2.Response

internal class HomeTlRepositoryLoginNextListener constructor(private val emitter: ObservableEmitter<Response<okhttp3.ResponseBody>>) : Function1<Response<okhttp3.ResponseBody>?, Unit> {
    override fun invoke(p1: Response<okhttp3.ResponseBody>?) = emitter.onNext(p1!!).also { emitter.onComplete() }
}
