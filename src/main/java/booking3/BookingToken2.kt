package booking3

import ru.zenvinex.core.main.model.BookingToken

/**
 * The constructor is private, so a token is made only from a booking's [BookingToken].
 */
class BookingToken2 private constructor(private val bookingToken: String) {
    companion object {
        operator fun invoke(token: BookingToken): BookingToken2 = BookingToken2(token.value)
    }
}
