/*
 * Pages order lists from the account API, fetches bookings for completed orders that have no
 * stored booking yet, and saves the orders and bookings in the local order store. fetchOrders
 * reads the category's next-page token from preferences and requests one page. loadOrders then
 * builds the booking list for that page. The orders and bookings are persisted, and only then is
 * the new page token saved. createOrderPage runs the same chain only for these side effects. Two
 * PublishSubjects report an expired page token (as a category to reload) and an expired auth token
 * (as the error), and clear removes both page tokens and the stored orders.
 */
package app.orders

import account.api.AccountApi2
import analytics2.SessionAnalytics
import analytics5.AnalyticsScreen
import app.account.analytics.toErrorKey
import app.config5.AppConfigRepo
import app.locale2.Connectivity
import app.locale2.Preferences
import app.logging.ExceptionLogger
import booking.payment.BookingAndPaymentDataSource
import booking.pdf.PdfRepository
import java.util.Date
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.account.model.OrdersListJsonResponse
import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.utils.nullIfBlank
import ru.zenvinex.core.main.utils.withRetries
import ru.zenvinex.data.room.entity.OrderEntity

class OrderListRepository(
    appConfigRepo: AppConfigRepo,
    accountDataSource: AccountApi2,
    bookingAndPaymentDataSource: BookingAndPaymentDataSource,
    databaseDataSource: app.order2.OrderRepository,
    pdfRepo: PdfRepository,
    preferences: Preferences,
    connectivityMonitor: Connectivity,
    appAnalytics: SessionAnalytics,
    errorLogger: ExceptionLogger,
) : orders3.OrderRepository {

    private val appConfig: AppConfigRepo = appConfigRepo
    private val accountData: AccountApi2 = accountDataSource
    private val bookingData: BookingAndPaymentDataSource = bookingAndPaymentDataSource
    private val databaseData: app.order2.OrderRepository = databaseDataSource
    private val pdfRepo: PdfRepository = pdfRepo
    private val preferences: Preferences = preferences
    private val connectivityMonitor: Connectivity = connectivityMonitor
    private val analytics: SessionAnalytics = appAnalytics
    private val errorLogger: ExceptionLogger = errorLogger
    /**
     * Emits the requested category after fetchOrders meets an expired next-page token and has
     * cleared local data, so an observer can start again from the first page; only subscribers
     * present at that moment receive it.
     */
    private val categorySubject: PublishSubject<OrderCategory> = PublishSubject.create<OrderCategory>()
    /**
     * Receives an AuthTokenExpiredException from fetchOrders after it has been sent to analytics
     * and local data cleared.
     */
    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    private fun Observable<OrderJson>.bookingsFromOrders(accountToken: String): Observable<BookingGetResponse> {
        // concatMap requests bookings one order at a time, in the order received. The token!!
        // never meets null here because filterNewOrders drops orders without a token first.
        return this.concatMap { order ->
            val token = order.token!!
            val bookingSource = this@OrderListRepository.bookingData.getBooking(token, accountToken).toObservable()
            val retried = withRetries(bookingSource, 1L)
            // lastConnected is compared with both false and true, so a null value stores no PDFs.
            val withPdfs = retried.doOnNext { response ->
                // PDFs are stored when offline, or when online and enabled in the app config
                if (this@OrderListRepository.connectivityMonitor.lastConnected == false ||
                    (this@OrderListRepository.connectivityMonitor.lastConnected == true && this@OrderListRepository.appConfig.isPdfPreloadEnabled())
                ) {
                    val pdfRepo = this@OrderListRepository.pdfRepo
                    pdfRepo.storeCompletedBookingPdfs(response, accountToken)
                }
            }
            // Each booking request runs on the io scheduler; concatMap still waits for it before
            // starting the next order.
            withPdfs.subscribeOn(Schedulers.io())
        }
    }

    /**
     * Each category has its own preference key, the same ones saveNextPageToken writes. A missing
     * key returns null, which requests the first page.
     */
    private fun getNextPageToken(category: OrderCategory): String? {
        val nextPageToken = when (category) {
            OrderCategory.ACTUAL -> "PREF_ACTUAL_NEXT_PAGE_TOKEN"
            OrderCategory.ARCHIVED -> "PREF_ARCHIVED_NEXT_PAGE_TOKEN"
        }
        val preferences = this.preferences
        if (!preferences.contains(nextPageToken)) {
            return null
        }
        // Typed preference lookup; only the String branch applies here
        val type: KClass<*> = String::class
        return if (type == Date::class) {
            preferences.getDate(nextPageToken) as String?
        } else {
            when (type) {
                String::class -> preferences.getString(nextPageToken, null)
                HashSet::class -> preferences.getStringSet(nextPageToken, null) as String?
                Int::class -> preferences.getInt(nextPageToken, -1) as String?
                Boolean::class -> preferences.getBoolean(nextPageToken, false) as String?
                Float::class -> preferences.getFloat(nextPageToken, 0.0f) as String?
                Long::class -> preferences.getLong(nextPageToken, -1L) as String?
                Date::class -> preferences.getDate(nextPageToken) as String?
                else -> null
            }
        }
    }

    /**
     * Completes once the page's orders, bookings and next token are stored, and fails with the
     * same error as fetchOrders.
     */
    override fun createOrderPage(accountToken: String, pageSize: Int, category: OrderCategory): Completable {
        val orderListData = this.fetchOrders(accountToken, pageSize, category)
        val completableOfOrder = orderListData.ignoreElements()
        return completableOfOrder.subscribeOn(Schedulers.io())
    }

    override fun fetchOrders(accountToken: String, pageSize: Int, category: OrderCategory): Observable<Pair<List<OrderJson>, List<BookingGetResponse>>> {
        val accountApi = this.accountData
        val nextPageToken = this.getNextPageToken(category)
        // With no stored key the token is null; a stored value passes through nullIfBlank before
        // the request.
        val orderListData = accountApi.getOrderListData(accountToken, pageSize, category, nextPageToken?.let { it.nullIfBlank() })
        // doOnError only adds side effects: the subscriber still receives the error after them.
        val acceptError = orderListData.doOnError { e ->
            this.errorLogger.log(e)
            if (e is AccountException.ExpiredNextPageTokenException) {
                this.clear()
                this.observeCategory().onNext(category)
            }
            // An expired auth token is reported for the order list screen, then local data is
            // cleared before the error is pushed to errorSubject.
            if (e is AccountException.AuthTokenExpiredException) {
                val errorKeyValue = e.toErrorKey()
                val errorMessage = e.message
                val screenValue = AnalyticsScreen.ORDER_LIST.value
                this.analytics.sendErrorState(errorKeyValue, errorMessage, screenValue)
                this.clear()
                this.getErrors().onNext(e)
            }
        }
        // loadOrders emits one list per page, paired with all orders of the page, including those
        // that are not completed and got no booking.
        val mapItems = acceptError.flatMap { json: OrdersListJsonResponse ->
            val pairThenConvertMapItems = this.loadOrders(json.orders, accountToken).map { bookings ->
                json.orders to bookings
            }
            // Orders are persisted before the token is saved, so if saving them throws, the token
            // is not advanced and the same page is requested again. A null response category
            // leaves the stored token unchanged.
            val dispatchSuccess = pairThenConvertMapItems.doOnNext { (orders, bookings) ->
                persistOrders(orders, category, bookings)
                val responseCategory = json.category
                if (responseCategory != null) {
                    saveNextPageToken(json.nextPageToken, responseCategory)
                }
            }
            dispatchSuccess
        }
        return mapItems
    }

    /**
     * Removes both categories' tokens whatever category is in use, so the next fetch for either
     * starts from the first page.
     */
    override fun clear() {
        val preferences = this.preferences
        preferences.remove("PREF_ACTUAL_NEXT_PAGE_TOKEN")
        preferences.remove("PREF_ARCHIVED_NEXT_PAGE_TOKEN")
        this.databaseData.clear()
        return
    }

    /**
     * The key mapping must match getNextPageToken or pages would restart or repeat.
     */
    private fun saveNextPageToken(nextPageToken: String?, category: OrderCategory) {
        val key = when (category) {
            OrderCategory.ACTUAL -> "PREF_ACTUAL_NEXT_PAGE_TOKEN"
            OrderCategory.ARCHIVED -> "PREF_ARCHIVED_NEXT_PAGE_TOKEN"
        }
        val preferences = this.preferences
        preferences.set(key, nextPageToken)
    }

    // Keeps only orders whose booking is not stored yet
    private fun Observable<OrderJson>.filterNewOrders(): Observable<OrderJson> {
        // concatMapMaybe keeps order. An order without a token is dropped, and an order is passed
        // on only when hasBooking reports false.
        return this.concatMapMaybe { order ->
            val orderToken = order.token
            if (orderToken == null) {
                Maybe.empty<OrderJson>()
            } else {
                val hasOrderSingle = this@OrderListRepository.databaseData.hasBooking(orderToken)
                hasOrderSingle.filter { exists -> !exists }.map { order }
            }
        }
    }

    /**
     * Example: a page of three orders, two completed and one of those already stored, makes one
     * booking request and emits a one-element list. If no order qualifies, toList still emits one
     * empty list, so persisting still runs.
     */
    private fun loadOrders(orders: List<OrderJson>, accountToken: String): Observable<List<BookingGetResponse>> {
        val observable = Observable.fromIterable(orders)
        val completedOrders = observable.filter { order -> order.isCompleted }
        val filterNewOrders = completedOrders.filterNewOrders()
        // Each remaining order is held back 200 ms before its booking request is built.
        val debounceToNextOrder = filterNewOrders.delay(200L, TimeUnit.MILLISECONDS)
        val bookingsFromOrders = debounceToNextOrder.bookingsFromOrders(accountToken)
        return bookingsFromOrders.toList().toObservable()
    }

    /**
     * Reads only from the local store, so it shows what fetchOrders has persisted rather than
     * calling the API.
     */
    override fun getOrders(category: OrderCategory): Observable<List<OrderEntity>> {
        return this.databaseData.getOrders(category)
    }

    override fun observeCategory(): PublishSubject<OrderCategory> {
        return this.categorySubject
    }

    override fun getErrors(): PublishSubject<Throwable> {
        return this.errorSubject
    }

    private fun persistOrders(data: List<OrderJson>, category: OrderCategory, bookings: List<BookingGetResponse>) {
        this.databaseData.saveOrders(data, category, bookings)
        return
    }

}
