/*
 * Gathers all sub-states of the details screen into one value. It also carries the callback that
 * the view uses to send `PaymentDetailsAction`s back.
 */
package payment.details.state

import text.UiText

data class PaymentDetailsViewState(
    val priceState: PriceState,
    val segments: List<PaymentSegment>,
    val bonusState: BonusState,
    val agreementText: UiText,
    val paymentBtnState: PaymentButtonState,
    val isVisibleCancelButton: Boolean,
    val actionDispatcher: (PaymentDetailsAction) -> Unit,
) {
    override fun toString(): String =
        "Step2PaymentDetailsViewState(priceState=$priceState, segments=$segments, bonusState=$bonusState, " +
            "agreementText=$agreementText, paymentBtnState=$paymentBtnState, " +
            "isVisibleCancelButton=$isVisibleCancelButton, actionDispatcher=$actionDispatcher)"
}
