package issuing.paymentdetails

/**
 * What a person does on the issuing order's payment details card; the card hands each one to the
 * state's actionDispatcher.
 */
sealed class IssuingOrderPaymentDetailsAction {
    data class SegmentClick(val segment: PaymentDetailsSegment) : IssuingOrderPaymentDetailsAction()

    data object ChangePaymentType : IssuingOrderPaymentDetailsAction()

    data object CompletedClick : IssuingOrderPaymentDetailsAction()

    data object CancelPayment : IssuingOrderPaymentDetailsAction()

    data object Cancel : IssuingOrderPaymentDetailsAction()

    data object AgreementLink : IssuingOrderPaymentDetailsAction()

    data object BonusesHowTo : IssuingOrderPaymentDetailsAction()

    data object PaymentClick : IssuingOrderPaymentDetailsAction()
}
