package bookingdomain

import ru.zenvinex.core.main.model.BookingToken

/**
 * An existing booking opened again (from the orders list or a link), known by its token.
 */
class ExistingBookingParams(private val bookingToken: BookingToken) : BookingInitializationParams {

    fun bookingId(): BookingToken = bookingToken
}
