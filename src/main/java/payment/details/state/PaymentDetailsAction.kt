/*
 * Lists the user actions the details screen sends through the view state's dispatcher.
 */
package payment.details.state

sealed interface PaymentDetailsAction {
    object ContinueAction : PaymentDetailsAction
    object PayAction : PaymentDetailsAction
    object RetryAction : PaymentDetailsAction
    object CancelAction : PaymentDetailsAction

    /**
     * A plain class, so two actions for the same segment are not equal to each other.
     */
    class SegmentAction(
        val segment: PaymentSegment
    ) : PaymentDetailsAction
}
