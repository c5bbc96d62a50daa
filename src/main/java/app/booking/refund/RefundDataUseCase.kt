/*
 * Fetches the voucher for the current booking's token and emits it as a RefundState.
 */
package app.booking.refund

import booking4.BookingApi
import app.order.domain.BookingRepository
import io.reactivex.rxjava3.core.Single
import refund.RefundState
import ru.zenvinex.core.main.model.BookingToken

class RefundDataUseCase(
    private val bookingRepo: BookingRepository,
    private val refundRepo: BookingApi,
) {
    /**
     * A missing ticket or token yields a Single that errors with NullPointerException, so callers
     * see it in onError.
     */
    fun fetchRefundData(): Single<RefundState> =
        bookingRepo.ticket?.token?.let {
            refundRepo.fetchVoucher(it)
        } ?: Single.error(NullPointerException("Can't find booking token"))
}
