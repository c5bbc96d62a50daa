package orders

import account.AccountView
import java.util.concurrent.ConcurrentHashMap
import app.logging.ExceptionLogger
import mappers.OrderMapper
import models.OrderItem
import orders2.OrderCategoryStore
import orders3.OrderRepository
import ph.e_2
import qg.o_2
import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.utils.requestPage
import ru.zenvinex.core.main.utils.retryWithDelay
import tg.b_2

/**
 * With lastPage also 10, subscribeToPages seeds positions 0 and 10, so two pages are requested up
 * front.
 */
private const val pageSize = 10

private const val lastPage = 10

/**
 * Keeps one subscription and one page-request stream per category in concurrent maps.
 */
class OrderListManager(
        private val account: AccountView,
        private val repo: OrderRepository,
        private val mapper: OrderMapper,
        private val errorLogger: ExceptionLogger
) : OrderCategoryStore {

    override val errors = repo.errors
    private var subscriptions = ConcurrentHashMap<OrderCategory, b_2>()
    private var pageRequests = ConcurrentHashMap<OrderCategory, e_2<Int>>()
    private val loadedCategories = ph.a_2.L1<OrderCategory>()
    private val fullPageCategories = ph.a_2.L1<OrderCategory>()

    override fun loadOrders(category: OrderCategory): o_2<List<OrderItem>> {
        return repo.getOrders(category).E0(mapper::mapOrders)
    }

    /**
     * Entries stay in the map after disposal; a later selectCategory replaces them.
     */
    override fun close() = subscriptions.forEach { it.value.dispose() }

    override fun loadPage(startPosition: Int, category: OrderCategory) {
        val pages = pageRequests[category] ?: e_2.L1<Int>().also { pageRequests[category] = it }
        // Requests the position one page past startPosition, e.g. 20 becomes 30.
        requestPage(pages, startPosition + pageSize)
    }

    override fun selectCategory(category: OrderCategory) {
        // Must run first: it creates the subscription that the next lines attach to, and without
        // it both apply blocks are skipped.
        resetSubscription(category)
        subscriptions[category]?.apply(this::subscribeToReloads)
        // A fresh stream keeps positions requested before this selection out of the new
        // subscription.
        pageRequests[category] = e_2.L1()
        subscribeToPages(category)
    }

    private fun subscribeToPages(category: OrderCategory) {
        val pages = pageRequests[category] ?: e_2.L1<Int>().also { pageRequests[category] = it }

        (0..lastPage step pageSize).forEach({ pages.g(it) })
        subscriptions[category]?.apply {
            nh.a_2.b(this, attachPageResults(
                loadOrdersByCategory(
                        pages
                                .E0 { page -> Pair(page / pageSize * pageSize, category) }
                                .Q()
                                .E0 { it.second }
                ), category
            ).k1(oh.a_2.c()).e1())
        }
    }

    private fun subscribeToReloads(subscription: b_2) {
        // A category from the repository reruns selectCategory, which also disposes and replaces
        // this subscription.
        nh.a_2.b(subscription, repo.observeCategory().f1 { selectCategory(it) })
    }

    private fun loadOrdersByCategory(categories: o_2<OrderCategory>) =
            categories.E { category ->
                account.token?.let { fetchOrders(it, category) }
            }

    private fun fetchOrders(accountToken: String, category: OrderCategory) =
            repo.fetchOrders(accountToken, pageSize, category)
                    .retryWithDelay(1L)
                    .Y(errorLogger::logException)

    private fun attachPageResults(source: o_2<Pair<List<OrderJson>, List<BookingGetResponse>>>, category: OrderCategory) =
            source.a0 { (orders, _) ->
                loadedCategories.g(category)
                if (orders.size < pageSize) {
                    fullPageCategories.g(category)
                }
            }

    private fun resetSubscription(category: OrderCategory) {
        subscriptions[category]?.dispose()
        subscriptions[category] = b_2()
    }

    override fun observeSelectedCategory(): o_2<OrderCategory> =
            fullPageCategories

    override fun observeCategoryChanges(): o_2<OrderCategory> =
            loadedCategories
}
