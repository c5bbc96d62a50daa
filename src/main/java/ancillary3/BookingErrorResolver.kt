/*
 * Picks one process error for a list of ancillary entries. Booking errors come before payment
 * errors, and an empty list or one with no failures gives null.
 */
package ancillary3

import app.ancillary3.AncillaryEntry
import app.ancillary3.DeliveryStatus
import app.ancillary3.OrderItemStatus
import app.ancillary3.PaymentStatus
import app.ancillary3.ProcessError

internal fun resolveError(cyrovia: List<AncillaryEntry>): ProcessError? {
    // The first pass scans the whole list for delivery failures, so a failure anywhere wins. For
    // example, a payment failure in the first entry and a stopped delivery in the second give
    // BOOKING_ERROR.
    for (ancillary in cyrovia) {
        // A failure is seen either on the entry's own delivery status or on its specified item's
        // order-item status.
        val status = ancillary.specifiedItem?.orderItem?.status
        if (ancillary.deliveryStatus == DeliveryStatus.DELIVERY_FAILED ||
            ancillary.deliveryStatus == DeliveryStatus.DELIVERY_STOPPED ||
            status == OrderItemStatus.DELIVERY_FAILED ||
            status == OrderItemStatus.DELIVERY_STOPPED
        ) {
            return ProcessError.BOOKING_ERROR
        }
    }
    for (ancillary in cyrovia) {
        if (ancillary.paymentStatus == PaymentStatus.PAYMENT_FAILED) {
            return ProcessError.PAYMENT_ERROR
        }
    }
    return null
}
