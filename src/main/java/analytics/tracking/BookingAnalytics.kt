/*
 * Implements WhatsNewAnalytics by turning each of its four callbacks into one event object sent
 * through logEvent. No state is kept between calls, so the callbacks may arrive in any order.
 */
package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import app.panel.PanelState
import app.whats_new.events.WhatsNewClickEvent
import app.whats_new.events.WhatsNewCloseEvent
import app.whats_new.events.WhatsNewOpenEvent
import app.whats_new.events.WhatsNewShowEvent
import whatsnew.WhatsNewAnalytics

class BookingAnalytics(analyticsEventLogger: AnalyticsEventLogger) :
    BaseAnalytics(analyticsEventLogger),
    WhatsNewAnalytics {
    /**
     * Only the click callback carries data: the panel state goes into the event unchanged.
     */
    override fun onBookingClick(clickType: PanelState) {
        logEvent(WhatsNewClickEvent(clickType))
    }

    override fun onBookingCompleted() {
        logEvent(WhatsNewShowEvent())
    }

    override fun onBookingCancelled() {
        logEvent(WhatsNewCloseEvent())
    }

    override fun onBookingStarted() {
        logEvent(WhatsNewOpenEvent())
    }
}
