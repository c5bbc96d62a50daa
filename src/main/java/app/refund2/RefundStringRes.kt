/*
 * Maps each refund enum value to its RefundStrings text resource id; every when is exhaustive, so
 * an added enum entry fails compilation until it is mapped here.
 */
package app.refund2

import app.refund.navigation.RefundStrings
import refund.CancellationKind
import refund.RefundScope

internal fun CancellationKind.getRefundTypeStringRes(): Int {
    return when (this) {
        CancellationKind.VOLUNTARY -> RefundStrings.VOLUNTARY_REFUND_TYPE_RES
        CancellationKind.COMPELLED -> RefundStrings.COMPELLED_REFUND_TYPE_RES
    }
}

/**
 * Gives the label for each RefundScope value, the same values the ticket-count filter items are
 * built from.
 */
internal fun RefundScope.getFilterStringRes(): Int {
    return when (this) {
        RefundScope.ALL -> RefundStrings.ALL_TICKETS_RES
        RefundScope.PARTIALLY -> RefundStrings.PARTIALLY_TICKETS_RES
    }
}

internal fun CancelSeatOption.getChoiceStringRes(): Int {
    return when (this) {
        CancelSeatOption.CANCEL -> RefundStrings.CANCEL_SEAT_CANCEL_RES
        CancelSeatOption.STAY -> RefundStrings.CANCEL_SEAT_STAY_RES
    }
}
