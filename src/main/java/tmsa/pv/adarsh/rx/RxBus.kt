package tmsa.pv.adarsh.rx

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subscriptions.CompositeSubscription

/**
 * App-wide event bus on RxJava 1: post an event, observe it by type. Reached both as
 * RxBus.instance and RxBus.getInstance().
 */
class RxBus private constructor() {

    private val bus = SerializedSubject<Any, Any>(PublishSubject.create())
    private val subscriptions = HashMap<Any, CompositeSubscription>()

    fun post(event: Any) = bus.onNext(event)

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    fun addSubscription(owner: Any, subscription: Subscription) {
        subscriptions.getOrPut(owner) { CompositeSubscription() }.add(subscription)
    }

    /** Ends and forgets every subscription added for owner; owners call it when destroyed. */
    fun unSubscribe(owner: Any) {
        subscriptions.remove(owner)?.unsubscribe()
    }

    companion object {
        @JvmField
        val instance = RxBus()

        fun getInstance() = instance
    }
}
