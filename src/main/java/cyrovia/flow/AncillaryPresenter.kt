/*
 * Turns completed bookings into ancillary offer items and hands them to the baggage and
 * online-registration listeners. loadBooking pushes responses into a subject. Once the network
 * first reports available, each eligible booking starts a chain: fetch its orders, reuse or create
 * a pending order, fetch products for a formed order, and filter them by the config flags. The
 * resulting CyroviaData is saved to the repository, and its observeCyrovia stream is combined with
 * the latest booking, mapped by ancDataMapper and published on orders. Errors from
 * checkingDelegate go to both listeners, and refresh, release and retry are forwarded to
 * checkingDelegate.
 */
package cyrovia.flow

import account.AccountView
import analytics.Analytics
import app.ancillary3.CyroviaData
import app.ancillary3.AncillaryBaggageWithInfo
import app.ancillary3.AmountConverter as AncillaryItem
import app.ancillary3.AncillaryOnlineRegistrationWithInfo
import app.ancillary3.AncillaryOrder
import app.ancillary3.AncillaryScreenData
import app.baggage.isCrossale
import app.baggage.isPostsale
import app.baggage.trackCyrovia
import app.booking.view.BookingDetails
import app.booking.view.BookingOrder
import app.booking.view.FullBooking
import app.config5.AppConfigRepo
import app.config5.AppConfiguration
import app.locale2.BufferedItemSink
import app.locale2.Connectivity
import app.locale2.ItemSink
import ralvenex.RalveNexObserver
import ralvenex.BookingSessionStore
import online.selvevia.OnlineRegistrationsListener
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.utils.justSingle

@Suppress("UNUSED_PARAMETER")
class AncillaryPresenter(
    account: AccountView,
    ancRepo: AncillaryRepository,
    checkingDelegate: BookingSessionStore,
    baggageDelegate: RalveNexObserver,
    onlineRegistrationDelegate: OnlineRegistrationsListener,
    ancDataMapper: AncillaryMapping,
    configRepo: AppConfigRepo,
    analytics: Analytics,
    connectivityMonitor: Connectivity
) : BookingInteractor, BookingSessionStore, ItemSink by BufferedItemSink() {

    private val account: AccountView = account
    private val repository: AncillaryRepository = ancRepo
    private val checkingDelegate: BookingSessionStore = checkingDelegate
    private val baggageDelegate: RalveNexObserver = baggageDelegate
    private val onlineRegistrationDelegate: OnlineRegistrationsListener = onlineRegistrationDelegate
    private val ancDataMapper: AncillaryMapping = ancDataMapper
    private val analytics: Analytics = analytics
    private val connectivityMonitor: Connectivity = connectivityMonitor

    /**
     * Holds the latest mapped item list and is exposed through orders; as a BehaviorSubject, a new
     * subscriber gets the last list at once.
     */
    private val ancInfosSubject: BehaviorSubject<List<AncillaryItem>> = BehaviorSubject.create()

    val errorSubject: Observable<Throwable> = checkingDelegate.errors
    private val config: AppConfiguration = configRepo.currentConfig
    /**
     * Both flags are copied from the configuration once, at construction, so later configuration
     * changes do not reach this presenter.
     */
    private val cyroviaEnabled: Boolean = config.isAncLormeToEnabled
    private val onlineRegistrationEnabled: Boolean = config.isAncOblaVoEnabled

    /**
     * Replays the latest response, so the booking stream, which is subscribed only after the first
     * network signal, still sees a booking loaded before that.
     */
    private val ticketResponseSubject: BehaviorSubject<BaseTicketResponse> = BehaviorSubject.create()

    // Emits a booking again only when its token or action changes
    private val currentBookingObservable: Observable<BookingDetails> =
        ticketResponseSubject.filter { isEligibleTicketResponse(it) }
            .ofType(BookingDetails::class.java)
            .distinctUntilChanged { it.token to it.action }

    /**
     * Runs after every field above is initialised; a property declared below this block would not
     * yet be set while these subscriptions are made.
     */
    init {
        subscribeConnectivity()
        subscribeToCyrovia()
        subscribeToErrors()
    }

    /**
     * Products are fetched only for a formed order, so an order that is only in progress gets an
     * empty list, and a failed fetch also becomes an empty list. For example, with cyroviaEnabled
     * true and online registration off, one post-sale and one cross-sale product leave only the
     * cross-sale one.
     */
    private fun loadCyrovia(currentOrder: AncillaryOrder, ticket: FullBooking, orders: List<AncillaryOrder>): Single<CyroviaData> {
        val cyroviaData = if (currentOrder.isFormed) {
            repository.getAncProducts(currentOrder.orderToken.value)
        } else {
            Single.just(emptyList())
        }
        return cyroviaData.trackCyrovia(analytics, "products", ticket)
            .onErrorReturnItem(emptyList())
            .map {
                val postsale = isOnlineRegistrationEligible(ticket)
                val filteredCyrovia = it.filter { ancillary ->
                    (ancillary.isPostsale() && postsale) ||
                    (ancillary.isCrossale() && cyroviaEnabled)
                }
                // Only finalized orders go into the completed list; the current order is passed
                // separately even when it is not finalized.
                CyroviaData(filterCompletedOrders(orders), currentOrder, filteredCyrovia)
            }
    }

    /**
     * Runs on the io scheduler: fetch the orders, pick or create the current order, then load its
     * products.
     */
    private fun loadOrdersForTicket(ticket: FullBooking): Single<CyroviaData> {
        // A booking with a null token throws here, and only the load for that booking is skipped.
        return repository.fetchOrders(BookingToken(ticket.token!!))
            .subscribeOn(Schedulers.io())
            .trackCyrovia(analytics, "orders", ticket)
            .flatMap { orders -> loadCyroviaForOrders(ticket, orders) }
            .flatMap { (orders, currentOrder) -> loadCyrovia(currentOrder, ticket, orders) }
    }

    /**
     * Keeps the full fetched list next to the chosen order so that loadCyrovia can still pick out
     * the finalized ones.
     */
    private fun loadCyroviaForOrders(ticket: FullBooking, orders: List<AncillaryOrder>): Single<Pair<List<AncillaryOrder>, AncillaryOrder>> {
        return findOrCreateOrder(orders, ticket)
        .map { orders to it }
    }

    /**
     * A failed load is sent to analytics and turned into an empty completion, so one bad booking
     * does not end the stream for later ones; Single.defer also turns an exception thrown while
     * building the load into that error.
     */
    private fun observeCyroviaForBooking(): Observable<CyroviaData> {
        // switchMapMaybe drops an unfinished load when a newer booking arrives, so stale results
        // are never emitted.
        return currentBookingObservable.switchMapMaybe { ticket ->
            Single.defer { loadOrdersForTicket(ticket) }
                .toMaybe()
                .doOnError(analytics::sendException)
                .onErrorComplete()
        }
    }

    override val errors: Observable<Throwable>
        get() = checkingDelegate.errors

    override val orders: BehaviorSubject<List<AncillaryItem>>
        get() = ancInfosSubject

    override val bookingToken: Observable<BookingToken>
        get() = checkingDelegate.bookingToken

    override fun refresh() {
        checkingDelegate.refresh()
    }

    override fun release() {
        checkingDelegate.release()
    }

    /**
     * Every response is pushed; currentBookingObservable filters out ineligible bookings and drops
     * repeats with the same token and action.
     */
    override fun loadBooking(response: BaseTicketResponse) {
        ticketResponseSubject.onNext(response)
    }

    override fun retry() {
        checkingDelegate.retry()
    }

    /**
     * Each error from checkingDelegate is passed to both the baggage and online-registration
     * listeners.
     */
    private fun subscribeToErrors() {
        errorSubject
            .subscribe(::handleError)
            .add()
    }

    // Reuses a formed or in-progress order, otherwise creates a new one
    private fun findOrCreateOrder(orders: List<AncillaryOrder>, ticketData: BookingOrder): Single<AncillaryOrder> {
        // Takes the first formed or in-progress order in list order. For example, orders
        // [finalized, inProgress, formed] reuse the in-progress one. With none, a new order is
        // created, which needs a non-null booking token.
        val pendingOrder = orders.firstOrNull { it.isOrderPending() }
            ?.justSingle()
        return pendingOrder ?: repository.createOrder(BookingToken(ticketData.token!!))
            .trackCyrovia(analytics, "create", ticketData)
    }

    private fun AncillaryOrder.isOrderPending(): Boolean =
        isFormed || isInProgress

    private fun filterCompletedOrders(orders: List<AncillaryOrder>): List<AncillaryOrder> {
        return orders
            .filter { it.isFinalized }
    }

    /**
     * Maps again whenever the repository emits or the current booking changes, but only after both
     * have emitted at least once; a mapping error goes to analytics and ends this subscription.
     */
    private fun subscribeToCyrovia() {
        Observables.combineLatest(repository.observeCyrovia(), currentBookingObservable)
            .subscribe(::handleCyroviaAndBooking, analytics::sendException)
            .add()
    }

    // Starts loading cyrovia once the network becomes available for the first time
    private fun subscribeConnectivity() {
        // Only the first true value passes, so loading starts once; later network changes neither
        // stop nor restart it, and switchMap keeps following bookings after the outer stream
        // completes.
        connectivityMonitor.networkFlow
            .filter { it }
            .take(1L)
            .switchMap(::handleBookingErrors)
            .subscribe(::handleCyroviaData, analytics::sendException)
            .add()
    }

    private fun isOnlineRegistrationEligible(ticket: FullBooking): Boolean {
        return onlineRegistrationEnabled && ticket.isCompleted
    }

    /**
     * Items of any other type are skipped here and reach only subscribers of orders.
     */
    private fun applyAncInfos(ancInfos: List<AncillaryItem>) {
        ancInfos.forEach {
            when (it) {
                is AncillaryBaggageWithInfo -> baggageDelegate.onBaggagesUpdated(it)
                is AncillaryOnlineRegistrationWithInfo -> onlineRegistrationDelegate.onRegistrationsLoaded(it)
            }
        }
    }

    private fun isEligibleTicketResponse(ticket: BaseTicketResponse): Boolean {
        // Only completed bookings pass, and only with post-sales or cross-sales enabled.
        return ticket is BookingDetails && ticket.isCompleted && (onlineRegistrationEnabled || cyroviaEnabled)
    }

    /**
     * Combines the stored data, the booking, its passengers and the sign-in state, with the last
     * flag always true; subscribers of orders get the list before the listeners are called.
     */
    private fun handleCyroviaAndBooking(pair: Pair<CyroviaData, BookingDetails>) {
        val (cyroviaData, bookingData) = pair
        val passengers: List<PassengerStepTwoRequest> = bookingData.passengers
        val authorized = account.isSignedIn()
        val screenData = AncillaryScreenData(
            cyroviaData,
            bookingData,
            passengers,
            authorized,
            true
        )
        val anc = ancDataMapper(screenData)
        orders.onNext(anc)
        applyAncInfos(anc)
    }

    private fun handleError(e: Throwable) {
        baggageDelegate.onError(e)
        onlineRegistrationDelegate.onError(e)
    }

    private fun handleCyroviaData(cyroviaData: CyroviaData) {
        // Saved data comes back through observeCyrovia and is then mapped in
        // handleCyroviaAndBooking.
        repository.saveCyrovia(cyroviaData)
        // A finalized current order ends the checkingDelegate session through release.
        if (cyroviaData.currentOrder.isFinalized) {
            release()
        }
    }

    /**
     * Entered only once, after the first true network value, and returns the booking-driven load
     * stream.
     */
    private fun handleBookingErrors(connected: Boolean): Observable<CyroviaData> {
        return observeCyroviaForBooking()
    }
}
