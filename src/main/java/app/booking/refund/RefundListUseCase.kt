/*
 * Loads refund ticket info through fetchPassengers, but only for a booking that is completed,
 * cancelled or postprocessing.
 */
package app.booking.refund

import app.option.Option
import booking4.BookingApi
import app.order.domain.BookingRepository
import io.reactivex.rxjava3.core.Single
import refund.RefundTicketInfo

class RefundListUseCase(
    private val refundRepo: BookingApi,
    private val bookingRepo: BookingRepository,
) {
    fun fetchRefunds(): Single<Option<List<RefundTicketInfo>>> =
        bookingRepo.ticket
            ?.takeIf {
                // Each flag is nullable, so null counts as false; if none is true, or there is no
                // ticket, an empty Option is emitted, not an error.
                it.isCompleted == true ||
                        it.isCancelled == true ||
                        it.isPostprocessing == true
            }
            ?.let {
                refundRepo.fetchPassengers()
            } ?: Single.just(Option.of(null))
}
