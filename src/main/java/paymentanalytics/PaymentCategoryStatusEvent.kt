package paymentanalytics

import booking.analytics.BookingAnalyticsBase
import app.booking.state.Booking
import itinerary2.Itinerary

/**
 * Whether the booking's payment category was confirmed after the payment request, with the usual
 * itinerary, booking and total fields.
 */
internal class PaymentCategoryStatusEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    isSuccess: Boolean,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.payment.category_status"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        putParameter("success", isSuccess)
    }
}
