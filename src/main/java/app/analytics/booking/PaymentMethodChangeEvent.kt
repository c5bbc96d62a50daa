/*
 * Builds the "booking.thanks.payment_method.change" event with only the shared itinerary, booking,
 * order total and payment type fields; it sends no cross-sales, promo code or button data.
 */
package app.analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import payment2.PaymentSelection

internal class PaymentMethodChangeEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.payment_method.change"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
    }
}
