/*
 * Selects a fare for one record in the stored ticket state and saves the state back; any failure,
 * including missing state, is logged and returned as a failed Result.
 */
package app.booking.load

import app.checkout.TicketStateHolder
import app.logging.ExceptionLogger
import app.avia.model.AviaFareId
import ru.zenvinex.core.main.model.RecordIndex

class AddFareCommand(
    private val aviaFaresRepo: TicketStateHolder,
    private val errorLogger: ExceptionLogger
) {

    operator fun invoke(recordIndex: Int, fareId: String) = runCatching {
        val fares = aviaFaresRepo.getTicketState()
            ?: error("Авиа тарифы отсутствуют".toString())

        fares.selectFare(RecordIndex(recordIndex), AviaFareId(fareId))

        aviaFaresRepo.setTicketState(fares)
    }
        .onFailure(errorLogger::recordException)
}
