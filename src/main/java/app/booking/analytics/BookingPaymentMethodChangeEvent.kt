/*
 * Builds the booking.step2.payment_method.change event; at construction, base-class helpers add
 * itinerary, booking, order total and payment type fields, in that order.
 */
package app.booking.analytics

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import payment2.PaymentSelection

internal class BookingPaymentMethodChangeEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
) : BookingAnalyticsBase() {

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
    }

    override val analyticsName: String
        get() = "booking.step2.payment_method.change"
}
