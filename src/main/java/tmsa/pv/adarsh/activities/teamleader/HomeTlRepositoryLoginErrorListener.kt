/*
 * Passes a throwable to the emitter's onError. A null argument throws NullPointerException
 * instead.
 */
package tmsa.pv.adarsh.activities.teamleader

import io.reactivex.ObservableEmitter
import retrofit2.Response

internal class HomeTlRepositoryLoginErrorListener constructor(private val emitter: ObservableEmitter<Response<okhttp3.ResponseBody>>) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) = emitter.onError(p1!!)
}
