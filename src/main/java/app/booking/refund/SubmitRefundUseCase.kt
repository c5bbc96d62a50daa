/*
 * Confirms a refund for the current booking by sending its token and the given RefundRequest2 to
 * the API, emitting the OperationResult.
 */
package app.booking.refund

import booking4.BookingApi
import app.order.domain.BookingRepository
import io.reactivex.rxjava3.core.Single
import refund.OperationResult
import refund.RefundRequest2
import ru.zenvinex.core.main.model.BookingToken

class SubmitRefundUseCase(
    private val bookingRepo: BookingRepository,
    private val refundRepo: BookingApi,
) {
    /**
     * With no ticket or token the Single errors with NullPointerException and refundData is never
     * sent.
     */
    fun submitRefund(refundData: RefundRequest2): Single<OperationResult> =
        bookingRepo.ticket?.token?.let {
            refundRepo.confirmRefund(it, refundData)
        } ?: Single.error(NullPointerException("Can't find booking token"))
}
