package app.booking.refund

import app.logging.ExceptionLogger
import booking4.BookingApi
import booking.BookingRepository
import oh.a_2
import qg.v_2
import ru.zenvinex.core.main.model.BookingToken

internal class RefundListLoggedUseCase(
    private val refundRepo: BookingApi,
    private val bookingRepo: BookingRepository,
    private val errorLogger: ExceptionLogger,
) {
    /**
     * Without a current order or token, no request is made. The result then carries a
     * NullPointerException.
     */
    fun fetchRefundsLogged() =
        bookingRepo.currentOrder()
            ?.token
            ?.let {
                refundRepo.fetchTickets(BookingToken(it), errorLogger).O(a_2.c())
            }
            .takeIf { it != null }
            ?: v_2.p(NullPointerException("Can't find booking token"))
}
