/*
 * Cancels the current booking's order through the API, passing the token of the ticket held by the
 * booking repository.
 */
package app.booking.refund

import booking4.BookingApi
import app.order.domain.BookingRepository
import io.reactivex.rxjava3.core.Single
import refund.CancelResult
import ru.zenvinex.core.main.model.BookingToken

class CompelledRefundUseCase(
    private val bookingRepo: BookingRepository,
    private val refundRepo: BookingApi,
) {
    /**
     * isCompelled defaults to false; with no ticket or token the returned Single errors with
     * NullPointerException instead of throwing.
     */
    fun requestRefund(isCompelled: Boolean = false): Single<CancelResult> =
        bookingRepo.ticket?.token?.let {
            refundRepo.cancelOrder(it, isCompelled)
        } ?: Single.error(NullPointerException("Can't find booking token"))
}
