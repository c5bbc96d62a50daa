package app.analytics.events2

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

class EventBus {
    private val subject = PublishSubject.create<AnalyticsEvent>()

    /**
     * Typed as Observable, so the subject stays hidden. Publish through post.
     */
    val events: Observable<AnalyticsEvent> = subject

    fun post(event: AnalyticsEvent) = subject.onNext(event)

    fun publish(event: AnalyticsEvent) = post(event)

    fun send(event: AnalyticsEvent) = post(event)
}
