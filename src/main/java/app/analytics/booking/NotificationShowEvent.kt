/*
 * Builds the "booking.thanks.payment.notification.show" analytics event from itinerary, booking
 * and order total plus the notification's title and type.
 */
package app.analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

internal class NotificationShowEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    notificationTitle: String,
    notificationType: NotificationType,
    email: String?,
    phone: String?,
    accountId: String?,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.payment.notification.show"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        putParameter("notification_title", notificationTitle)
        // The NotificationType constant itself is passed to putParameter, not a string.
        putParameter("notification_type", notificationType)
        // Email, phone and account id are each added only when non-null, so missing contacts leave
        // their keys out of the event.
        if (email != null) {
            putParameter("email", email)
        }
        if (phone != null) {
            putParameter("phone", phone)
        }
        if (accountId != null) {
            putParameter("account_id", accountId)
        }
    }
}
