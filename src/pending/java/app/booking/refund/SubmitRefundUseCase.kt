package app.booking.refund

import booking4.BookingApi
import booking.BookingRepository
import qg.v_2
import refund.OperationResult
import refund.RefundRequest2
import ru.zenvinex.core.main.model.BookingToken

internal class SubmitRefundUseCase(
    private val bookingRepo: BookingRepository,
    private val refundRepo: BookingApi,
) {
    /**
     * Needs both a current order and its token. If either is null, confirmRefund is never called.
     */
    fun submitRefund(refundData: RefundRequest2): v_2<OperationResult> =
        bookingRepo.currentOrder()?.token?.let {
            refundRepo.confirmRefund(BookingToken(it), refundData)
        } ?: v_2.p(NullPointerException("Can't find booking token"))
}
