/*
 * Builds the event for a shown payment pop-up, with the shared and payment type fields plus the
 * pop-up's type, title and every offered button.
 */
package app.analytics.booking

import booking.analytics.BookingAnalyticsBase
import app.booking.state.Booking
import itinerary2.Itinerary
import payment2.PaymentSelection

class ThanksPaymentPopUpShow(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    title: String,
    type: IssuingFailureType,
    btnList: List<ActionButton>
) : BookingAnalyticsBase() {

    override val analyticsName: String
        get() = "booking.thanks.payment.pop_up.show"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)

        putParameter("pop_up_type", type)
        putParameter("pop_up_title", title)
        // Each button becomes one map of key and label, in list order, so two buttons give two
        // maps. An empty list sends an empty list.
        putParameter("parameters", btnList.map {
            mapOf(
                "name" to it.type.key,
                "value" to it.text
            )
        })
    }
}
