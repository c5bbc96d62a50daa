package app.mainflow

import app.ancillary4.AncillaryOffers
import app.booking.view.BookingDetails
import app.payment2.PaymentDetails
import text.UiText

/**
 * Works out what an order costs: the tickets, the additional services and the ancillaries taken,
 * the bonuses and the total, for the payment step and the order screen.
 */
interface PaymentDetailsProvider {

    fun getPaymentDetails(
        order: BookingDetails,
        brand: String,
        vipTitle: UiText?,
        guaranteeTitle: UiText?,
        paymentType: String?,
        ancSummary: AncillaryOffers?,
        calculateBonuses: Boolean,
    ): PaymentDetails
}
