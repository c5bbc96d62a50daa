/*
 * Holds the price header: a loading flag, the total and promocode texts, and an optional subtitle.
 */
package payment.details.state

import text.UiText

data class PriceState(
    val isLoading: Boolean,
    val totalPriceText: String,
    val promocodeText: String,
    val subTitle: UiText,
    val isVisibleSubTitle: Boolean
) {
    override fun toString(): String =
        "Step2PaymentDetailsPriceState(isLoading=$isLoading, totalPriceText=$totalPriceText, " +
            "promocodeText=$promocodeText, subTitle=$subTitle, isVisibleSubTitle=$isVisibleSubTitle)"
}
