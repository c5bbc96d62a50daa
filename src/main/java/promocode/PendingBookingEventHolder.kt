package promocode

import app.analytics.events2.AnalyticsEvent
import app.analytics.events2.EventBus

/**
 * Holds a single analytics event together with its broker until
 * [dispatchPending] posts it; both are cleared afterwards.
 */
object PendingBookingEventHolder {
    private var pendingEvent: AnalyticsEvent? = null
    private var pendingBroker: EventBus? = null

    /**
     * Replaces any earlier unposted event and broker. A null event makes dispatchPending a no-op
     * and keeps the broker.
     */
    fun setPending(event: AnalyticsEvent?, bookingAnalyticsEventBroker: EventBus) {
        pendingEvent = event
        pendingBroker = bookingAnalyticsEventBroker
    }

    fun dispatchPending() {
        // With no event pending, nothing is posted and nothing is cleared.
        val event = pendingEvent ?: return
        pendingBroker?.post(event)
        pendingBroker = null
        pendingEvent = null
    }

    /**
     * Drops the pending event and its broker without posting (the booking screen is closed).
     */
    fun reset() {
        pendingEvent = null
        pendingBroker = null
    }
}
