package orders2

import ru.zenvinex.core.main.model.OrderCategory
import app.locale2.Releasable
import ordermodels.OrderItem
import reactive.Observable3

interface OrderCategoryStore : Releasable {
    val errors: Observable3<Throwable>
    val selectedCategory: Observable3<OrderCategory>
    val categories: Observable3<OrderCategory>

    fun selectCategory(category: OrderCategory)

    fun loadOrders(category: OrderCategory): Observable3<List<OrderItem>>
    /**
     * Returns nothing; startPosition marks where the requested page of the category begins.
     */
    fun loadPage(startPosition: Int, category: OrderCategory)

}
