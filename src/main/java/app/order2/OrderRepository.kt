package app.order2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.data.room.entity.OrderEntity

interface OrderRepository {

    fun getOrders(category: OrderCategory): Observable<List<OrderEntity>>

    /**
     * Saves orders together with their trips.
     * Orders without a token or with an empty status are skipped.
     * @param items list of orders to save
     * @param category category of orders
     * @param bookings list of booking responses to take booking data from for the matching orders
     */
    fun saveOrders(items: List<OrderJson>, category: OrderCategory, bookings: List<BookingGetResponse>)

    /**
     * The category of the stored order with this token.
     */
    fun getCategory(token: String): Single<OrderCategory>

    fun hasBooking(token: String): Single<Boolean>


    fun saveBooking(booking: BookingGetResponse)

    /**
     * issuedAt may be null; the other two are needed for the update.
     */
    fun saveOrderStatus(orderToken: String?, accountStatus: String?, issuedAt: String?)

    /**
     * Fails when the stored order has no booking JSON.
     */
    fun getBooking(token: String): Single<BookingGetResponse>

    fun clear()
}
