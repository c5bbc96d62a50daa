/*
 * Fetches ticket records for the current booking token, handing the exception logger to the API
 * call and subscribing on the RxJava IO scheduler.
 */
package app.booking.refund

import app.logging.ExceptionLogger
import booking4.BookingApi
import app.order.domain.BookingRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.BookingToken

class RefundListLoggedUseCase(
    private val refundRepo: BookingApi,
    private val bookingRepo: BookingRepository,
    private val errorLogger: ExceptionLogger,
) {
    /**
     * The return type is inferred from fetchTickets; a missing ticket or token gives a Single
     * failing with NullPointerException.
     */
    fun fetchRefundsLogged() =
        bookingRepo.ticket
            ?.token
            ?.let {
                // subscribeOn moves the upstream work onto Schedulers.io() whichever thread
                // subscribes.
                refundRepo.fetchTickets(it, errorLogger).subscribeOn(Schedulers.io())
            }
            .takeIf { it != null }
            ?: Single.error(NullPointerException("Can't find booking token"))
}
