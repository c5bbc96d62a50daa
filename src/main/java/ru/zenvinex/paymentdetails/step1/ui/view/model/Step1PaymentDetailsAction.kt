package ru.zenvinex.paymentdetails.step1.ui.view.model

/** What the step 1 payment details ask of their view model. */
sealed interface Step1PaymentDetailsAction {
    object Retry : Step1PaymentDetailsAction
    object Close : Step1PaymentDetailsAction
    object ClearReferralCode : Step1PaymentDetailsAction

    /**
     * The same actions under the names the details view sends them by: its submit button continues
     * the step (Retry, which the step 1 screen observes as continue), the clear button drops the
     * friend's code, the bonuses how-to link closes the step's sheet.
     */
    companion object {
        val Submit: Step1PaymentDetailsAction get() = Retry
        val ClearFriendCode: Step1PaymentDetailsAction get() = ClearReferralCode
        val BonusesHowTo: Step1PaymentDetailsAction get() = Close
    }
}
