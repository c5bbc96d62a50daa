/*
 * Tracks the counter and flags behind a notification permission request.
 */
package app.notification.model

data class NotificationRequestPermissionState(
    val searchCount: Int,
    val isTicketShown: Boolean,
    val isRequestEnabled: Boolean
) {
    fun withTicketShown() = copy(isTicketShown = true)
}
