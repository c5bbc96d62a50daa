package app.checkout

import app.booking.state.BookingLocalization

/**
 * The open booking's localization (airports, cities, airlines …), or the failure to build it.
 */
interface ResultSupplier {

    fun getResult(): Result<BookingLocalization>
}
