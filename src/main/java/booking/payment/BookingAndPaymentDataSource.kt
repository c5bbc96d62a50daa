package booking.payment

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse

/**
 * The booking host's answers about one booking.
 */
interface BookingAndPaymentDataSource {

    /**
     * The booking with [token]; [accountToken] is the signed-in account's, if any.
     */
    fun getBooking(token: String, accountToken: String?): Single<BookingGetResponse>
}
