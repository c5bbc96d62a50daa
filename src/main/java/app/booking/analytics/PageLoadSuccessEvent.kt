/*
 * Builds the analytics event for a successful booking step two page load, carrying itinerary,
 * booking, order total, font scale and the payment options on offer.
 */
package app.booking.analytics

import booking.analytics.BookingAnalyticsBase
import booking.analytics.paymentTypeName
import app.booking.state.Booking
import itinerary2.Itinerary
import payment2.PaymentSelection

class PageLoadSuccessEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    fontScale: Float
) : BookingAnalyticsBase() {
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)

        putParameter("font_scale", fontScale)

        // Emits one map per payment type and method pair, so a type with two methods gives two
        // entries and a type with no methods gives none.
        val paymentTypes = bookingPayment.availablePaymentTypes
            .flatMap { paymentType ->
                bookingPayment
                    .paymentMethodsFor(paymentType)
                    .map { mapOf("payment_type" to paymentTypeName(paymentType, it)) }
            }
        putParameter("available_payment_types", paymentTypes)
    }

    override val analyticsName: String = "booking.step2.page_load.success"
}
