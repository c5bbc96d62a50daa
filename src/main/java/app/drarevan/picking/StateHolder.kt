/*
 * Holds an optional current value in a BehaviorSubject, so each new subscriber to observable first
 * receives the latest Option. reset and updateItem only build Completables. The value changes when
 * a Completable is subscribed, not when the method is called, and reset then sets it to None.
 */
package app.drarevan.picking

import app.option.None
import app.option.Option
import app.option.toOption
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class StateHolder<T : Any>(
    initialValue: T? = null
) {

    private val subject: BehaviorSubject<Option<T>> = BehaviorSubject.createDefault(initialValue.toOption())
    /**
     * Exposed as Observable so outside code only reads; changes go through reset and updateItem.
     */
    val observable: Observable<Option<T>> = subject

    fun reset(): Completable {
        return Completable.fromAction(this::emitEmpty)
    }

    fun updateItem(item: T): Completable {
        return Completable.fromAction { emitValue(item) }
    }

    private fun emitEmpty() {
        subject.onNext(None)
    }

    private fun emitValue(value: T) {
        subject.onNext(value.toOption())
    }
}
