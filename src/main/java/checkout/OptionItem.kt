/*
 * Declares one method that turns a booking, a brand, optional titles, a payment type and ancillary
 * offers into PaymentDetails.
 */
package checkout

import app.ancillary4.AncillaryOffers
import app.booking.view.BookingDetails
import app.payment2.PaymentDetails
import text.UiText

interface OptionItem {

    /**
     * The defaulted parameters come before calculateBonuses, so callers that skip them must pass
     * calculateBonuses by name.
     */
    abstract fun getPaymentDetails(
            order: BookingDetails,
            brand: String,
            vipTitle: UiText?,
            guaranteeTitle: UiText?,
            paymentType: String? = null,
            ancSummary: AncillaryOffers? = null,
            calculateBonuses: Boolean,
    ): PaymentDetails
}
