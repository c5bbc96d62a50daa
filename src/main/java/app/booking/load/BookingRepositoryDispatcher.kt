/*
 * Decides how to start the booking flow: a token variant always loads, while a children variant
 * checks the stored extras and ticket state to create a booking, search fares or load.
 */
package app.booking.load

import app.booking.request.BookingService
import app.checkout.ExtraServicesHolder
import app.checkout.TicketStateHolder
import booking.BookingCreator
import booking.token.BookingParamsResolver
import search.params.ChildrenSearchVariant
import search.params.SearchVariant
import search.params.TokenSearchVariant

class BookingRepositoryDispatcher internal constructor(
    private val loadBookingCommandFactory: BookingParamsResolver,
    private val createBookingCommandFactory: BookingCreator,
    private val bookingService: BookingService,
    private val initParams: SearchVariant,
    private val bookingRepository: ExtraServicesHolder,
    private val aviaFaresRepository: TicketStateHolder
) {

    private fun dispatchExisting() {
        val booking = bookingRepository.extras
        val fares = aviaFaresRepository.getTicketState()

        // No extras and no fares means create; extras without fares means search fares; both means
        // load. Fares without extras match no branch and nothing happens.
        when {
            booking == null && fares == null ->
                createBookingCommandFactory.createBooking()
                    .getOrThrow()
                    .let(bookingService::create)

            booking != null && fares == null -> bookingService.searchFares()

            booking != null && fares != null -> dispatchLoad()
        }
    }

    private fun dispatchLoad() {
        // getOrThrow rethrows a failed resolve instead of passing it on.
        loadBookingCommandFactory.resolve()
            .getOrThrow()
            .let(bookingService::load)
    }

    fun dispatch() = when (initParams) {
        is ChildrenSearchVariant -> dispatchExisting()
        is TokenSearchVariant -> dispatchLoad()
    }
}
