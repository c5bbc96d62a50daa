package app.booking.refund

import app.option.Option
import booking4.BookingApi
import booking.BookingRepository
import qg.v_2
import refund.RefundTicketInfo

internal class RefundListUseCase(
    private val refundRepo: BookingApi,
    private val bookingRepo: BookingRepository,
) {
    fun fetchRefunds(): v_2<Option<List<RefundTicketInfo>>> =
        bookingRepo.currentOrder()
            ?.takeIf {
                it.isCompleted == true ||
                        it.isCancelled == true ||
                        it.isPostprocessing == true
            }
            ?.let {
                // With no order, or any other status, no request is made and null is wrapped.
                refundRepo.fetchPassengers()
            } ?: v_2.y(Option.factory.of(null))
}
