/*
 * Converts an order's raw token string into a BookingToken.
 */
package app.booking.view

import ru.zenvinex.core.main.model.BookingToken

fun BookingOrder.bookingToken(): BookingToken {
    // Throws NullPointerException while the token is still null.
    return BookingToken(this.token!!)
}
