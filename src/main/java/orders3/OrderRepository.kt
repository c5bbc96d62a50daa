package orders3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.data.room.entity.OrderEntity

interface OrderRepository {
    /**
     * Listens for order list changes
     */
    fun getOrders(category: OrderCategory): Observable<List<OrderEntity>>

    /**
     * Listens for orders sync errors.
     */
    fun getErrors(): Observable<Throwable>

    /**
     * Start order list sync with server.
     */
    fun fetchOrders(accountToken: String, pageSize: Int, category: OrderCategory): Observable<Pair<List<OrderJson>, List<BookingGetResponse>>>

    /**
     * Clean orders.
     */
    fun clear()

    /**
     * Listens for category changes.
     */
    fun observeCategory(): Observable<OrderCategory>

    /**
     * Takes the same account token, page size and category as fetchOrders.
     */
    fun createOrderPage(accountToken: String, pageSize: Int, category: OrderCategory): Completable
}
