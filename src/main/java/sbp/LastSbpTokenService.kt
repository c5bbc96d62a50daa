package sbp

import push.deeplink.SbpBookingTokenStorage
import ru.zenvinex.core.main.model.BookingToken

/**
 * Remembers the booking that is being paid by SBP: the bank app returns to the app by a link that
 * does not name the booking (payment-info-sbp-mobile), and the order opened then is this one.
 */
class LastSbpTokenService(private val storage: SbpBookingTokenStorage) {

    fun save(bookingToken: String) {
        storage.bookingTokenForSbp = bookingToken
    }

    fun save(bookingToken: BookingToken) = save(bookingToken.value)
}
