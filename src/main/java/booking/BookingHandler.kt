/*
 * Declares a suspending handler that turns a BookingCommand into a booking token or a
 * BookingException.
 */
package booking

import result.Result
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.BookingToken

abstract class BookingHandler {

    abstract suspend fun handle(command: BookingCommand): Result<BookingException, BookingToken>
}
