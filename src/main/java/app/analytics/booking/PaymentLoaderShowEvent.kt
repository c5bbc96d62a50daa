/*
 * Builds the "booking.thanks.payment.loader.show" event with booking, itinerary, a nullable order
 * total price, payment gate fields, the loader subtitle and the loader state.
 */
package app.analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import payment2.PaymentSelection
import ru.zenvinex.core.main.model.Price

internal class PaymentLoaderShowEvent(
    booking: Booking,
    itinerary: Itinerary,
    payment: PaymentSelection,
    orderTotal: Price?,
    subtitle: String,
    type: LoaderState,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.payment.loader.show"

    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)
        addOrderTotalPrice(orderTotal)
        addPaymentGateFields(payment)
        // loader_title is always put with a null value.
        putParameter("loader_title", null)
        putParameter("loader_subtitle", subtitle)
        // The constant's declared name is sent, for example OrderIssuingInfoSecondState, since
        // LoaderState has no string value.
        putParameter("loader_type", type.name)
    }

    enum class LoaderState {
        OrderIssuingInfoFirstState,
        OrderIssuingInfoSecondState,
        OrderIssuingInfoThirdState,
        OrderIssuingInfoFourthState,
    }
}
