/*
 * Derives two button flags from a PaymentStatus: whether the payment can be cancelled and whether
 * it is still in flight.
 */
package payment.selector

import payment2.PaymentStatus

val PaymentStatus.canCancelPayment: Boolean
    get() = canCancelStatus

val PaymentStatus.isPaymentInFlight: Boolean
    get() = isInFlightStatus

/**
 * Only Created and ProcessingError allow cancelling.
 */
private val PaymentStatus.canCancelStatus
    get() = when(this) {
        PaymentStatus.Created -> true
        PaymentStatus.Completed, PaymentStatus.Processing -> false
        is PaymentStatus.Waiting -> false
        PaymentStatus.Error -> false
        is PaymentStatus.ProcessingError -> true
    }

/**
 * Processing and Waiting count as in flight but cannot be cancelled.
 */
private val PaymentStatus.isInFlightStatus
    get() = when(this) {
        PaymentStatus.Created -> true
        PaymentStatus.Completed -> false
        PaymentStatus.Error -> false
        PaymentStatus.Processing -> true
        is PaymentStatus.ProcessingError -> true
        is PaymentStatus.Waiting -> true
    }
