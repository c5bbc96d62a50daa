/*
 * Serves one nullable Booking under several names (extras, getBooking(), booking, booking()), each
 * calling getExtras() with nothing cached; refreshExtras() forwards to onRefreshExtras().
 */
package app.checkout

import app.booking.state.Booking

abstract class ExtraServicesHolder {

    abstract fun getExtras(): Booking?

    val extras: Booking?
        @JvmName("extrasValue") get() = getExtras()

    fun getBooking(): Booking? = getExtras()

    val booking: Booking?
        @JvmName("bookingValue") get() = getExtras()

    fun booking(): Booking? = getExtras()

    protected abstract fun onRefreshExtras()

    fun refreshExtras() {
        onRefreshExtras()
    }
}
