/*
 * Input for BookingFetcher: the booking token and whether pre-reserved seats are assumed.
 */
package booking.token

internal class BookingTokenRequest(
    val bookingToken: String,
    val assumePreReservingSeatsStatus: Boolean
)
