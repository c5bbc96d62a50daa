/*
 * Builds `BookingData` from the extras and baggage in two holders, reading them only when the
 * `Single` is subscribed.
 */
package app.booking.viewstate

import app.booking.sources.BookingSource
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import io.reactivex.rxjava3.core.Single
import railway.booking.BookingData

internal class BookingDetailsSource(
    private val bookingRepo: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder
) : BookingSource {

    override fun loadBooking(): Single<BookingData> {
        return Single.fromCallable {
            // If either holder's value is null, `!!` throws, and `fromCallable` delivers that
            // exception as the `Single`'s error.
            val extras = bookingRepo.extras!!
            val baggage = itineraryRepository.baggage!!
            toBookingDetails(
                booking = extras,
                itinerary = baggage
            )
        }
    }
}
