/*
 * Tracks order paging per category and turns page positions into sequential repository fetches.
 * Selecting a category replaces its composite and page subject, seeds the first positions, and
 * subscribes a pipeline that floors positions to page starts, drops repeats, fetches with the
 * account token and reports progress through two behavior subjects. Repository reload signals
 * re-run selection for the signalled category.
 */
package orders

import account.AccountView
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.ConcurrentHashMap
import app.logging.ExceptionLogger
import ordermodel.OrderMapper
import ordermodel.Order as OrderItem
import orders2.OrderCategoryStore
import orders3.OrderRepository
import io.reactivex.rxjava3.subjects.ReplaySubject
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.utils.requestPage
import ru.zenvinex.core.main.utils.retryWithBackoff
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
/**
 * Used both as the count passed to each fetch and as the threshold that marks a short page.
 */
private const val pageSize = 10

private const val lastPage = 10

class OrderListManager(
        private val account: AccountView,
        private val repo: OrderRepository,
        private val mapper: OrderMapper,
        private val errorLogger: ExceptionLogger
) : OrderCategoryStore {

    override val errors = repo.getErrors()
    private var subscriptions = ConcurrentHashMap<OrderCategory, CompositeDisposable>()
    /**
     * Replay subjects, so positions pushed before the pipeline subscribes still reach it.
     */
    private var pageRequests = ConcurrentHashMap<OrderCategory, ReplaySubject<Int>>()
    private val loadedCategories = BehaviorSubject.create<OrderCategory>()
    private val fullPageCategories = BehaviorSubject.create<OrderCategory>()

    override fun loadOrders(category: OrderCategory): Observable<List<OrderItem>> {
        return repo.getOrders(category).map(mapper::mapOrders)
    }

    override fun close() = subscriptions.forEach { it.value.dispose() }

    override fun loadPage(startPosition: Int, category: OrderCategory) {
        // Creates the subject on first use, so positions can be queued before the category is
        // selected; selectCategory later replaces it.
        val pages = pageRequests[category] ?: ReplaySubject.create<Int>().also { pageRequests[category] = it }
        // Passes the end of the requested page, e.g. startPosition 20 gives 30.
        requestPage(pages, startPosition + pageSize)
    }

    override fun selectCategory(category: OrderCategory) {
        // The new composite must exist before the reload subscription and the page pipeline are
        // added to it.
        resetSubscription(category)
        subscriptions[category]?.apply(this::subscribeToReloads)
        // A fresh subject drops positions left from the previous selection.
        pageRequests[category] = ReplaySubject.create()
        subscribeToPages(category)
    }

    private fun subscribeToPages(category: OrderCategory) {
        // Positions 0 and 10 (0..lastPage step pageSize) are seeded below and replayed once the
        // pipeline subscribes.
        val pages = pageRequests[category] ?: ReplaySubject.create<Int>().also { pageRequests[category] = it }

        (0..lastPage step pageSize).forEach({ pages.onNext(it) })
        // Integer division floors each position to its page start, e.g. 15 becomes 10, so distinct
        // lets one fetch through per page; only the category reaches the fetch, and the empty
        // handlers end the stream silently on error.
        subscriptions[category]?.apply {
            this.plusAssign(attachPageResults(
                loadOrdersByCategory(
                        pages
                                .map { page -> Pair(page / pageSize * pageSize, category) }
                                .distinct()
                                .map { it.second }
                ), category
            ).subscribeOn(Schedulers.io()).subscribe({ }, { }))
        }
    }

    private fun subscribeToReloads(subscription: CompositeDisposable) {
        // A reload for this same category disposes the composite holding this subscription and
        // builds a new one.
        subscription.plusAssign(repo.observeCategory().subscribe { selectCategory(it) })
    }

    /**
     * concatMap runs fetches one at a time in position order; without a token a position yields
     * nothing.
     */
    private fun loadOrdersByCategory(categories: Observable<OrderCategory>) =
            categories.concatMap { category ->
                account.token?.let { fetchOrders(it, category) } ?: Observable.empty()
            }

    /**
     * Errors that survive retryWithBackoff are logged and then passed downstream.
     */
    private fun fetchOrders(accountToken: String, category: OrderCategory) =
            repo.fetchOrders(accountToken, pageSize, category)
                    .retryWithBackoff(1L)
                    .doOnError(errorLogger::logException)

    private fun attachPageResults(source: Observable<Pair<List<OrderJson>, List<BookingGetResponse>>>, category: OrderCategory) =
            source.doOnNext { (orders, _) ->
                loadedCategories.onNext(category)
                // A page with fewer than pageSize orders, e.g. 7, also emits the category on
                // fullPageCategories.
                if (orders.size < pageSize) {
                    fullPageCategories.onNext(category)
                }
            }

    private fun resetSubscription(category: OrderCategory) {
        subscriptions[category]?.dispose()
        subscriptions[category] = CompositeDisposable()
    }

    override fun observeSelectedCategory(): Observable<OrderCategory> =
            fullPageCategories

    override fun observeCategoryChanges(): Observable<OrderCategory> =
            loadedCategories
}
