/*
 * Fans messages out to subscribers: invoke() pushes each one into a PublishSubject, and
 * getObservable() returns that stream moved onto the computation scheduler.
 */
package app.messaging

import app.result.GeneratedMarker
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

@GeneratedMarker
class MessageRelay<T : Any> : MessageSink<T>,
    MessageSource<T> {

    /**
     * A PublishSubject replays nothing, so a subscriber attaching late misses messages sent before
     * it.
     */
    private val subject = PublishSubject.create<T>()

    private val observable = subject.observeOn(Schedulers.computation())

    override fun getObservable(): Observable<T> {
        return observable
    }

    override fun invoke(message: T) {
        subject.onNext(message)
    }
}
