/*
 * Suspend contract that confirms a booking from a command, yielding BookingToken2 or
 * BookingException.
 */
package booking3

import result.Result
import ru.zenvinex.booking.domain.BookingException

abstract class ConfirmBookingUseCase {

    abstract suspend fun execute(command: ConfirmBookingCommand): Result<BookingException, BookingToken2>
}
