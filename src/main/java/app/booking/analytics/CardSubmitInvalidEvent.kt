/*
 * Builds the card_screen.submit.invalid event from the shared card-screen parameters plus an
 * invalid list naming each card field whose validity flag is false.
 */
package app.booking.analytics

import booking.analytics.BookingAnalyticsBase
import app.booking.state.Booking
import app.promocode.PromocodeDetails
import itinerary2.Itinerary
import payment2.PaymentSelection
import pricing.Addon

internal class CardSubmitInvalidEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    paidServices: Collection<Addon>,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    isCardNumberValid: Boolean,
    isExpireDateValid: Boolean,
    isHolderNameValid: Boolean,
    isCvvValid: Boolean,
) : BookingAnalyticsBase() {

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        putParameter("cross_sales", paidServices.map { extractVelmeTorItems(it) }.flatten())
        promocode?.let { putParameter("promo_code", it.promoCodeText) }
        // Sent as true whatever the inputs are, since nothing here reads a consent value.
        putParameter("is_marketing_mailing_allowed", true)

        // Names are collected in a fixed order: card number, expiry, holder, CVV. For example, an
        // invalid card number and CVV give [{field=card_number}, {field=cvv}], and all valid
        // fields give an empty list.
        val invalidFields = mutableListOf<String>()
        if (!isCardNumberValid) invalidFields += "card_number"
        if (!isExpireDateValid) invalidFields += "expire_date"
        if (!isHolderNameValid) invalidFields += "holder_name"
        if (!isCvvValid) invalidFields += "cvv"
        putParameter("invalid", invalidFields.map {
            mapOf("field" to it)
        })
    }

    override val analyticsName: String
        get() = "booking.step2.card_screen.submit.invalid"
}
