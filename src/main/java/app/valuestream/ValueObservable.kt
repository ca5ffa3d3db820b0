package app.valuestream

import io.reactivex.Observable
import io.reactivex.Observer

/** Observable that emits the current value to each subscriber right after subscribing it. */
internal abstract class ValueObservable<T : Any> : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        subscribeObserver(observer)
        // Runs after subscribeObserver, so the observer is registered before it receives its first
        // value.
        observer.onNext(currentValue())
    }

    abstract fun subscribeObserver(observer: Observer<in T>)
    abstract fun currentValue(): T
}
