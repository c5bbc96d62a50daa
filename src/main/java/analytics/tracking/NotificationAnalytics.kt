/*
 * Implements NotificationTracker by wrapping each callback in one event for logEvent. The dismiss
 * and toggle callbacks go through two public helpers with the type fixed to "notifications". Other
 * code can call those helpers directly with a different type.
 */
package analytics.tracking

import analytics.logging.AnalyticsEventLogger
import app.analytics.VallaNexClickEvent
import app.analytics.PushClickEvent
import app.analytics.SystemAlertClickEvent
import app.analytics.SystemAlertShowEvent
import notification2.NotificationAnalyticsParams
import notifications.tracking.NotificationTracker

class NotificationAnalytics(analyticsEventLogger: AnalyticsEventLogger) :
    BaseAnalytics(analyticsEventLogger),
    NotificationTracker {

    override fun onNotificationReceived(params: NotificationAnalyticsParams) {
        logEvent(PushClickEvent(params))
    }

    override fun onNotificationDismissed(source: String) {
        trackNotificationAction(source, "notifications")
    }

    /**
     * The state is passed on unchanged, so on and off are both recorded.
     */
    override fun onNotificationToggled(source: String, state: Boolean) {
        trackNotificationToggle(source, state, "notifications")
    }

    override fun onNotificationOpened(params: NotificationAnalyticsParams) {
        logEvent(VallaNexClickEvent(params))
    }

    /**
     * source and type go into the event by name, as given, with no checks.
     */
    fun trackNotificationAction(source: String, type: String) {
        logEvent(SystemAlertShowEvent(source = source, type = type))
    }

    fun trackNotificationToggle(source: String, state: Boolean, type: String) {
        logEvent(SystemAlertClickEvent(source = source, state = state, type = type))
    }
}
