/*
 * Price area state: a loading flag, preformatted total and promo-code strings, and localized
 * currency-rate text.
 */
package issuing.paymentdetails

import text.UiText

data class IssuingPaymentDetailsPriceState(
    val isLoading: Boolean,
    val totalPriceText: String,
    val promoCodeText: String,
    val currencyRateText: UiText
)
