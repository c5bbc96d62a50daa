package app.booking.refund

import booking4.BookingApi
import booking.BookingRepository
import qg.v_2
import refund.RefundState
import ru.zenvinex.core.main.model.BookingToken

internal class RefundDataUseCase(
    private val bookingRepo: BookingRepository,
    private val refundRepo: BookingApi,
) {
    /**
     * A missing order or token skips fetchVoucher and yields a NullPointerException instead.
     */
    fun fetchRefundData(): v_2<RefundState> =
        bookingRepo.currentOrder()?.token?.let {
            refundRepo.fetchVoucher(BookingToken(it))
        } ?: v_2.p(NullPointerException("Can't find booking token"))
}
