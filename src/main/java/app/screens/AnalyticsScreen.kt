/*
 * Logs a SecurityInfoTapEvent through the inherited logEvent each time onResumed is called, so
 * repeated resumes log repeated events.
 */
package app.screens

import analytics.logging.AnalyticsEventLogger
import analytics.tracking.BaseAnalytics
import app.booking.security.SecurityInfoTapEvent
import app.lifecycle.LifecycleCallback

internal class AnalyticsScreen(
    analyticsEventLogger: AnalyticsEventLogger,
) : BaseAnalytics(analyticsEventLogger), LifecycleCallback {

    override fun onResumed() {
        logEvent(SecurityInfoTapEvent())
    }
}
