/*
 * Builds the card_screen.change event for one card field. Base-class helpers add itinerary,
 * booking, total and payment fields. The event then adds cross-sale items, an optional promo code,
 * the field's validity, whether it was autofilled, and the field's reported name.
 */
package app.booking.analytics

import booking.analytics.BookingAnalyticsBase
import app.booking.state.Booking
import app.promocode.PromocodeDetails
import itinerary2.Itinerary
import pricing.Addon
import payment2.PaymentSelection
import ru.zenvinex.credit_card.view.FieldChangeListener

internal class CardChangeEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    paidServices: Collection<Addon>,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    field: FieldChangeListener.CardField,
    isValid: Boolean,
    pendingAutofillFields: Set<FieldChangeListener.CardField>,
) : BookingAnalyticsBase() {

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        // Each addon expands to a list of item maps, and flatten joins them into one list, so an
        // insurance addon adds two entries.
        putParameter("cross_sales", paidServices.map { extractVelmeTorItems(it) }.flatten())
        promocode?.let { putParameter("promo_code", it.promoCodeText) }

        putParameter("is_valid", isValid)
        // True only when the changed field is still in the pending autofill set.
        putParameter("is_automatic", pendingAutofillFields.contains(field))

        putParameter(
            key = "card_field",
            value = when (field) {
                FieldChangeListener.CardField.PAN -> "card_number"
                FieldChangeListener.CardField.EXPIRE -> "expire_date"
                FieldChangeListener.CardField.CARD_HOLDER -> "holder_name"
                FieldChangeListener.CardField.CVV -> "cvv"
            }
        )
    }

    override val analyticsName: String
        get() = "booking.step2.card_screen.change"
}
