/*
 * Contract for loading a booking by token. Success carries only EmptyMarker, and failure carries a
 * BookingException.
 */
package booking.token

import result.Result
import ru.zenvinex.booking.domain.BookingException

internal abstract class BookingFetcher {
    abstract suspend fun fetchBooking(data: BookingTokenRequest): Result<BookingException, EmptyMarker>
}
