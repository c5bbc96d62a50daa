package ru.zenvinex.paymentdetails.step1.ui.view.model

import app.payment.details.PaymentDetailsPriceInfoState
import text.UiText

/**
 * What the step 1 payment details show: the total for the buyer, the railway seat status under it,
 * one price row per additional service (and the discount), the bonus rows, the friend's referral
 * code, whether seats are being reserved, and where the view's actions go.
 */
data class PaymentSummaryState(
    val buyerPaysInfo: RailwayTransportInfo,
    val railwayStatus: UiText?,
    val additionalPriceInfo: List<PaymentDetailsPriceInfoState>,
    val priceSummary: PriceSummaryUi,
    val referralPlaceholder: UiText,
    val isReserving: Boolean,
    val action: (Step1PaymentDetailsAction) -> Unit,
) {
    // The parts under the names the details view reads.
    val ticketPrice: RailwayTransportInfo get() = buyerPaysInfo
    val priceDescription: UiText? get() = railwayStatus
    val segments: List<PaymentDetailsPriceInfoState> get() = additionalPriceInfo
    val bonuses: PriceSummaryUi get() = priceSummary
    val friendCode: UiText get() = referralPlaceholder
    val loading: Boolean get() = isReserving
    val actionDispatcher: (Step1PaymentDetailsAction) -> Unit get() = action
}
