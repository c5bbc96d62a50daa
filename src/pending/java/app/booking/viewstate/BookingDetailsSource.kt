package app.booking.viewstate

import app.booking.sources.BookingSource
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import qg.v_2
import railway.booking.BookingData

internal class BookingDetailsSource(
    private val bookingRepo: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder
) : BookingSource {

    override fun loadBooking(): v_2<BookingData> {
        return v_2.w {
            // Both holders are read only when this lambda runs, and a null value in either throws
            // there.
            val extras = bookingRepo.extras!!
            val baggage = itineraryRepository.baggage!!
            toBookingDetails(
                booking = extras,
                itinerary = baggage
            )
        }
    }
}
