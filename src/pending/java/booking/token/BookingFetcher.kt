package booking.token

import i8.a_2
import ru.zenvinex.booking.domain.BookingException

internal abstract class BookingFetcher {
    /**
     * The result type pairs BookingException with EmptyMarker, so no booking data comes back here.
     */
    abstract suspend fun fetchBooking(data: BookingTokenRequest): a_2<BookingException, EmptyMarker>
}
