/*
 * Notification kinds reported by NotificationShowEvent, each with a private string value.
 */
package app.analytics.booking

internal enum class NotificationType(private val value: String) {
    FIRST_PAYMENT_ACCEPTED("first_payment_accepted"),
    FIRST_PAYMENT_RETURNED("first_payment_returned"),
    PAYMENT_FAILED("payment_failed")
}
