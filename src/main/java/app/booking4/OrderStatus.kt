package app.booking4

import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.BookingAction

object OrderStatus {
    const val ORDER_STATUS_COMPLETED = "completed"
    const val ORDER_STATUS_CANCELLED = "canceled"
    const val ORDER_STATUS_ISSUING = "issuing"
    const val ORDER_STATUS_PAYMENT_ERROR = "payment_error"
    const val ORDER_STATUS_INTERNAL_ERROR = "issuing_error"
    const val ORDER_STATUS_GDS_PAYMENT_ERROR = "gds_payment_error"
    const val ORDER_STATUS_COMMON_ERROR = "common_error"

    fun toSimpleStatus(simpleOrderStatus: BaseTicketResponse): String {
        val state = simpleOrderStatus.resolveAction()
        return when {
            state.isIssuing() || state.isBeingPaid() -> ORDER_STATUS_ISSUING

            state == BookingAction.COMPLETED.getKey()
                || state == BookingAction.TICKET_CERTIFIED.getKey()
                || state == BookingAction.POSTPROCESSING.getKey() -> ORDER_STATUS_COMPLETED

            state == "canceled" -> ORDER_STATUS_CANCELLED

            state == "not_paid"
                || state == BookingAction.TICKET_BOOKED.getKey() -> {
                when {
                    simpleOrderStatus.isBookingExpired() -> ORDER_STATUS_CANCELLED
                    else -> ORDER_STATUS_PAYMENT_ERROR
                }
            }

            state == BookingAction.ISSUING_TICKET_FAULT.getKey() -> ORDER_STATUS_INTERNAL_ERROR

            state == BookingAction.GDS_PAYMENT_FAULT.getKey() -> ORDER_STATUS_GDS_PAYMENT_ERROR

            else -> ORDER_STATUS_COMMON_ERROR
        }
    }

    private fun String.isBeingPaid() = this == BookingAction.PAYMENT_ACCEPTING.getKey()
        || this == BookingAction.PAYMENT_ACCEPTED.getKey()
        || this == BookingAction.GDS_PAYMENT_ACCEPTED.getKey()
        || this == BookingAction.PAYMENT_AUTHORIZATION.getKey()
        || this == BookingAction.PAYMENT_CODE_CONFIRMED.getKey()
        || this == BookingAction.PAYMENT_PROCESSING_3DS.getKey()
        || this == BookingAction.PAYMENT_PROCESSED_3DS.getKey()
        || this == BookingAction.PAYMENT_AUTHORIZED.getKey()
        || this == BookingAction.GDS_VERIFICATION.getKey()
        || this == BookingAction.GDS_AUTHORIZED.getKey()

    private fun String.isIssuing() = this == BookingAction.ISSUING_TICKET.getKey()
        || this == BookingAction.TICKET_ISSUED.getKey()
        || this == BookingAction.TICKET_POSTPONED.getKey()
        || this == BookingAction.SEATS_RESERVED.getKey()
}
