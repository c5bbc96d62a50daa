/*
 * Picks, by the type of search variant given at construction, between creating a new booking and
 * loading an existing one through the booking service.
 */
package app.booking.load

import app.booking.request.BookingService
import booking.BookingCreator
import booking.token.BookingParamsResolver
import search.params.ChildrenSearchVariant
import search.params.SearchVariant
import search.params.TokenSearchVariant

internal class BookingLoadDispatcher constructor(
    private val loadBookingCommandFactory: BookingParamsResolver,
    private val createBookingCommandFactory: BookingCreator,
    private val bookingService: BookingService,
    private val initParams: SearchVariant
) {

    /**
     * A failed Result from the creator or resolver is rethrown by getOrThrow instead of being
     * returned.
     */
    fun dispatch() = when (initParams) {
        is ChildrenSearchVariant -> createBookingCommandFactory.createBooking()
            .getOrThrow()
            .let(bookingService::create)
        is TokenSearchVariant -> loadBookingCommandFactory.resolve()
            .getOrThrow()
            .let(bookingService::load)
    }
}
