package booking

import io.reactivex.rxjava3.core.Single
import orders.OrderRepository
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * The orders' bookings as the post-sale screens (baggage, online registration) read them: each
 * booking loaded through it is kept as [booking], the order that is open, until the next one loads.
 */
class BookingRepository(private val orders: OrderRepository) : OrderRepository by orders {

    /** The booking loaded last, null until one has loaded. */
    var booking: BaseTicketResponse? = null
        private set

    override fun getBooking(orderToken: String): Single<BookingGetResponse> =
        orders.getBooking(orderToken).doOnSuccess { booking = it }
}
