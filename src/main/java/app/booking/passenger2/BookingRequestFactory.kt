/*
 * Loads the booking, itinerary and fares from their holders and passes them to BookingAssembler to
 * build a BookingDraft. Each holder that returns null makes the method return
 * BookingState.InternalState before any passenger validation runs. A booking in an unsuitable
 * status does the same.
 */
package app.booking.passenger2

import app.booking.state.Booking
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.TicketStateHolder
import app.passenger2.Passenger2
import app.railway.epics.RailwayState
import result.Result
import result.ResultFactory

class BookingRequestFactory(private val bookingRepo: ExtraServicesHolder, private val itineraryRepository: BaggageHolder, private val aviaFaresRepo: TicketStateHolder) {

    fun createBookingRequest(
        contactEmailAddress: String,
        contactPhoneNumber: String,
        documentsInput: List<Passenger2>,
        referral: String?,
        railwayState: RailwayState?,
    ): Result<BookingState, BookingDraft> {
        val booking = bookingRepo.extras ?: return ResultFactory.failure(BookingState.InternalState("Букинг не загружен"))

        // Only FARE_FOUND and SEATS_RESERVED go on to validation. Any other status returns an
        // InternalState whose message includes that status, and the itinerary and fares are then
        // never read.
        if (booking.status !in arrayOf(Booking.BookingStatus.FARE_FOUND, Booking.BookingStatus.SEATS_RESERVED)) {
            return ResultFactory.failure(BookingState.InternalState("Некорректный статус ${booking.status} для резервирования мест"))
        }

        val itinerary = itineraryRepository.getBaggage() ?: return ResultFactory.failure(BookingState.InternalState("Маршрут не загружен"))
        val aviaFares = aviaFaresRepo.getTicketState() ?: return ResultFactory.failure(BookingState.InternalState("Тарифы не загружены"))

        return BookingAssembler.assemble(itinerary, booking, contactEmailAddress, contactPhoneNumber, documentsInput, aviaFares, referral, railwayState)
    }
}
