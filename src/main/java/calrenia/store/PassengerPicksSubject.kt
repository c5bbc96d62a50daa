/*
 * Holds the unvalidated passenger picks as an Option in a BehaviorSubject, so subscribers get the
 * current value at once and then every change. It offers Completables that replace or clear that
 * value.
 */
package calrenia.store

import app.journey.Passenger2
import app.journey.SeatChoice
import app.option.None
import app.option.Option
import app.option.toOption
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class PassengerPicksSubject(initialValue: Map<Passenger2, SeatChoice>? = null) {

    private val valueSubject = BehaviorSubject.createDefault(initialValue.toOption())

    val valueObservable: Observable<Option<Map<Passenger2, SeatChoice>>> = valueSubject

    /**
     * Returns [Completable] that sets the passenger picks to [item]
     */
    fun setPassengerPicksCompletable(item: Map<Passenger2, SeatChoice>): Completable {
        // fromAction defers the write until subscription, so building this Completable alone
        // changes nothing.
        return Completable
            .fromAction { valueSubject.onNext(item.toOption()) }
    }

    /**
     * Returns [Completable] that sets the passenger picks to [None]
     */
    fun clearPassengerPicksAction(): Completable {
        return Completable
            .fromAction { valueSubject.onNext(None) }
    }
}
