/*
 * Builds the analytics event for an on-screen notification being shown. It sends the same
 * parameters as the click event, except that the passenger index may be absent.
 */
package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.PassengerIndex

/**
 * Analytics event triggered when on-screen notification is shown.
 */
internal class NotificationShowEvent(
    booking: Booking,
    itinerary: Itinerary,
    accountId: String,
    contactEmailAddress: String,
    contactPhoneNumber: String,
    passengerIndex: PassengerIndex?,
    title: String,
    orderTotal: Long,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.notification.show"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)

        putParameter("email", contactEmailAddress)
        putParameter("phone", contactPhoneNumber)

        putParameter("notification_title", title)
        putParameter("account_id", accountId)
        // A null index is put as null, while any other index is shifted up by one, so 2 is sent as
        // 3.
        putParameter("passenger_index", passengerIndex?.value?.plus(1))
    }
}
