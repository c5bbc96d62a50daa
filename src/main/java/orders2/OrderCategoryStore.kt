/*
 * Declares a releasable store where callers select an order category, observe the selection and
 * category changes, load orders or a page from a start position, and get failures on a separate
 * RxJava 3 stream.
 */
package orders2

import ru.zenvinex.core.main.model.OrderCategory
import app.locale2.Releasable
import ordermodel.Order as OrderItem
import io.reactivex.rxjava3.core.Observable as Observable3

interface OrderCategoryStore : Releasable {
    val errors: Observable3<Throwable>
    fun observeSelectedCategory(): Observable3<OrderCategory>
    fun observeCategoryChanges(): Observable3<OrderCategory>

    fun selectCategory(category: OrderCategory)

    fun loadOrders(category: OrderCategory): Observable3<List<OrderItem>>
    fun loadPage(startPosition: Int, category: OrderCategory)

}
