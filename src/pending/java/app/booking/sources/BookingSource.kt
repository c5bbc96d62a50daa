package app.booking.sources

import railway.booking.BookingData
import qg.v_2

interface BookingSource {

    /**
     * Takes no arguments, so the implementation decides which BookingData is loaded.
     */
    fun loadBooking(): v_2<BookingData>
}
