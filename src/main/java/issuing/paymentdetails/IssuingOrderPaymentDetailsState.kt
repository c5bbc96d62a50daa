/*
 * Immutable screen state for order payment details, combining price, segment, bonus and
 * payment-button sub-states with visibility flags and an action callback.
 */
package issuing.paymentdetails

import text.UiText

/**
 * As a data class, its equality includes the actionDispatcher lambda, which compares by reference.
 */
data class IssuingOrderPaymentDetailsState(
    val isVisible: Boolean,
    val priceState: IssuingPaymentDetailsPriceState,
    val segments: List<PaymentDetailsSegment>,
    val bonusState: IssuingPaymentDetailsBonusState,
    val agreementText: UiText,
    val paymentBtnState: IssuingPaymentDetailsPaymentBtnState,
    val isVisibleCancelReservationButton: Boolean,
    val isVisibleCompletedButton: Boolean,
    val isVisibleChangePaymentTypeButton: Boolean,
    val isVisibleCancelPaymentButton: Boolean,
    val isProcessing: Boolean,
    val actionDispatcher: (IssuingOrderPaymentDetailsAction) -> Unit
)
