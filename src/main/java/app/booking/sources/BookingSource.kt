/*
 * Abstracts loading the booking data as a single asynchronous Single result.
 */
package app.booking.sources

import railway.booking.BookingData
import io.reactivex.rxjava3.core.Single

interface BookingSource {

    fun loadBooking(): Single<BookingData>
}
