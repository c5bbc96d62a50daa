package booking.payment

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.mainflow.data.network.model.rules.RuleJson

/**
 * The booking host's answers about one booking.
 */
interface BookingAndPaymentDataSource {

    /**
     * The booking with [token]; [accountToken] is the signed-in account's, if any.
     */
    fun getBooking(token: String, accountToken: String?): Single<BookingGetResponse>

    /**
     * The fare rules of the booking with [orderToken], one per record (ruleId is the record's
     * index), as the refund agreement quotes them.
     */
    fun fetchPaymentData(orderToken: String): Single<List<RuleJson>>
}
