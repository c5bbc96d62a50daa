/*
 * Implements ConfirmationTracker: each public callback delegates to a private helper that reports
 * the same moment twice, once as a tracked event through logEvent and once through logSimpleEvent.
 * Nothing is stored between calls.
 */
package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import app.update2.UpdateAppShowEvent
import app.update2.UpdateAppShowTrackedEvent
import app.update2.UpdateAppSubmitEvent
import app.update2.UpdateAppSubmitTrackedEvent
import confirmation.ConfirmationTracker

class ConfirmationAnalytics(analyticsEventLogger: AnalyticsEventLogger) :
    BaseAnalytics(analyticsEventLogger),
    ConfirmationTracker {

    private fun trackConfirmationShown() {
        logEvent(UpdateAppShowTrackedEvent())
        logSimpleEvent(UpdateAppShowEvent())
    }

    /**
     * The confirmed flag goes into both events, so the two sinks always report the same result.
     */
    private fun trackConfirmationResult(confirmed: Boolean) {
        logEvent(UpdateAppSubmitTrackedEvent(confirmed))
        logSimpleEvent(UpdateAppSubmitEvent(confirmed))
    }

    override fun onConfirmationShown() {
        trackConfirmationShown()
    }

    override fun onConfirmationResult(confirmed: Boolean) {
        trackConfirmationResult(confirmed)
    }
}
