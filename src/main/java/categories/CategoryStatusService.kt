package categories

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import orders.OrderRepository
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.OrderCategory

/**
 * Whether the order being paid stands among the account's actual orders, as the payment step
 * reports it once when the booking is loaded.
 */
class CategoryStatusService(
    private val orderRepository: OrderRepository,
) {

    /** True when the order of [orderId] belongs to the actual orders, false when it is archived. */
    fun checkStatus(orderId: BookingToken): Single<Boolean> =
        orderRepository.getCategory(orderId.value)
            .subscribeOn(Schedulers.io())
            .map { it == OrderCategory.ACTUAL }
}
