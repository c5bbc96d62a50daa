/*
 * Builds the event for a button pressed on a payment pop-up, sending the same type and title as
 * the show event plus the chosen button.
 */
package app.analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import payment2.PaymentSelection

class ThanksPaymentPopUpSubmit(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    title: String,
    type: IssuingFailureType,
    actionBtn: ActionButton
) : BookingAnalyticsBase() {

    override val analyticsName: String
        get() = "booking.thanks.payment.pop_up.submit"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)

        putParameter("pop_up_type", type)
        putParameter("pop_up_title", title)
        // Same map shape as one entry of the show event's "parameters" list, so a submit can be
        // matched to the button that was shown.
        putParameter("action", mapOf(
            "name" to actionBtn.type.key,
            "value" to actionBtn.text
        ))
    }
}
