package notifications.tracking

import notification2.NotificationAnalyticsParams

/**
 * The events of notifications: received, opened, dismissed and switched on or off
 * (NotificationAnalytics writes them).
 */
interface NotificationTracker {

    fun onNotificationReceived(params: NotificationAnalyticsParams)

    fun onNotificationDismissed(source: String)

    fun onNotificationToggled(source: String, state: Boolean)

    fun onNotificationOpened(params: NotificationAnalyticsParams)
}
