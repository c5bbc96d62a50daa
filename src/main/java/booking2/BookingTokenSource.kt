/*
 * Abstract suspending source of a BookingToken, returned inside a Result typed with
 * BookingException.
 */
package booking2

import result.Result
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.BookingToken

abstract class BookingTokenSource {

    abstract suspend fun fetchToken(): Result<BookingException, BookingToken>
}
