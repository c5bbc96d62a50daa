package orders3

import qg.b_2
import qg.o_2
import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.data.room.entity.OrderEntity

interface OrderRepository {
    /**
     * Listens for order list changes
     */
    fun getOrders(category: OrderCategory): o_2<List<OrderEntity>>

    /**
     * Listens for orders sync errors.
     */
    fun getErrors(): o_2<Throwable>

    /**
     * Start order list sync with server.
     */
    fun fetchOrders(accountToken: String, pageSize: Int, category: OrderCategory): o_2<Pair<List<OrderJson>, List<BookingGetResponse>>>

    /**
     * Clean orders.
     */
    fun clearOrders()

    /**
     * Listens for category changes.
     */
    fun observeCategory(): o_2<OrderCategory>

    /**
     * Takes the same account token, page size and category as fetchOrders.
     */
    fun createOrderPage(accountToken: String, pageSize: Int, category: OrderCategory): b_2
}
