package orders

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.OrderCategory

/**
 * One order's booking, from the server or, offline, from the orders stored on the device.
 */
interface OrderRepository {

    fun getBooking(orderToken: String): Single<BookingGetResponse>

    /**
     * The list (actual or archived) that the stored order with [token] belongs to.
     */
    fun getCategory(token: String): Single<OrderCategory>

    /**
     * Stores the booking's account status and issue time with the stored order.
     */
    fun saveBookingDetails(orderToken: String?, accountStatus: String?, issuedAt: String?)
}
