/*
 * Declares a SearchParams event that carries no parameters beyond its fixed label.
 */
package app.analytics.events4

import app.params.SearchParams

internal class ViewAllowNotificationsCustomAlert : SearchParams() {
    override val label: String = "view_allow_notifications_custom_alert"
}
