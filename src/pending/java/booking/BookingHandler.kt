package booking

import i8.a_2
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.BookingToken

/**
 * Implementations book from a BookingCommand; failures are typed as BookingException.
 */
abstract class BookingHandler {

    abstract suspend fun handle(command: BookingCommand): a_2<BookingException, BookingToken>
}
