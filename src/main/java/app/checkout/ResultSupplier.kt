package app.checkout

import app.booking.state.BookingLocalization

/**
 * The result is typed Any, so callers cast it to what they expect.
 */
interface ResultSupplier {

    fun getResult(): Any

    /**
     * The booking's localization: the result held here, read as a Result of BookingLocalization.
     */
    @Suppress("UNCHECKED_CAST")
    fun getLocalization(): Result<BookingLocalization> = getResult() as Result<BookingLocalization>
}
