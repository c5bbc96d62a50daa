package app.analytics.events2

import ph.d_2
import qg.o_2

class EventBus {
    private val subject = d_2.L1<AnalyticsEvent>()

    /**
     * Typed as o_2, so the subject stays hidden. Publish through post.
     */
    val events: o_2<AnalyticsEvent> = subject

    fun post(event: AnalyticsEvent) = subject.g(event)
}
