/*
 * Contract for one suspending booking step: execute takes a BookingDraft and returns a Result
 * typed by BookingException and BookingToken.
 */
package app.booking.passenger2

import result.Result
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.BookingToken

abstract class BookingHandler {
    abstract suspend fun execute(command: BookingDraft): Result<BookingException, BookingToken>
}
