package ru.zenvinex.paymentdetails.step1.ui.view.model

/** What the step 1 payment details ask of their view model. */
sealed interface Step1PaymentDetailsAction {
    object Retry : Step1PaymentDetailsAction
    object Close : Step1PaymentDetailsAction
    object ClearReferralCode : Step1PaymentDetailsAction
}
