/*
 * Suspend contract for cancelling a booking: yields a BookingException or Unit.
 */
package booking3

import result.Result
import ru.zenvinex.booking.domain.BookingException

abstract class CancelBookingUseCase {

    abstract suspend fun execute(): Result<BookingException, Unit>
}
