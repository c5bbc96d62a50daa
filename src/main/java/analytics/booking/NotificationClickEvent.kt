/*
 * Builds the analytics event for a tap on an on-screen notification during booking. It adds the
 * shared itinerary, booking and order total fields, then contact details, the notification title,
 * the account id and the passenger index.
 */
package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.PassengerIndex

/**
 * Analytics event triggered when user clicked on the on-screen notification.
 */
internal class NotificationClickEvent(
    booking: Booking,
    itinerary: Itinerary,
    accountId: String,
    contactEmailAddress: String,
    contactPhoneNumber: String,
    passengerIndex: PassengerIndex,
    title: String,
    orderTotal: Long,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.notification.click"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)

        putParameter("email", contactEmailAddress)
        putParameter("phone", contactPhoneNumber)

        putParameter("notification_title", title)
        putParameter("account_id", accountId)
        // The index is zero-based, so passenger 0 is reported as 1.
        putParameter("passenger_index", passengerIndex.value + 1)
    }
}
