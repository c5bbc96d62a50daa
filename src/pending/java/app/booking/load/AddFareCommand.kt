package app.booking.load

import app.checkout.TicketStateHolder
import app.logging.ExceptionLogger

internal class AddFareCommand(
    private val aviaFaresRepo: TicketStateHolder,
    private val errorLogger: ExceptionLogger
) {

    /**
     * Returns a Result. A missing fare state or a selectFare failure is logged and returned as a
     * failure rather than thrown.
     */
    operator fun invoke(recordIndex: Int, fareId: String) = runCatching {
        val fares = aviaFaresRepo.ticketState
            ?: error("Авиа тарифы отсутствуют".toString())

        fares.selectFare(recordIndex, fareId)

        // The state is written back after the selection so the holder receives the change.
        aviaFaresRepo.setTicketState(fares)
    }
        .onFailure(errorLogger::recordException)
}
