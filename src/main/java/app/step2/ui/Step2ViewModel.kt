/*
 * Drives a checkout step screen by exposing, as LiveData, whether seats are already reserved and
 * whether the device is online, and by reacting to booking events. In init, a coroutine waits for
 * the first successful seat-reservation request and posts a page-load analytics event. If config
 * and product data allow seat selection, it then suspends until the router reports the seat
 * dialog's result. Once that flow finishes, fails or is cancelled, seatsReservedState becomes
 * true. Connectivity updates feed onlineState, while observeConnectivity and disposeSubscription
 * start and stop a subscription that dispatches a booking reload on each reported connection.
 */
package app.step2.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cyrovia.ProductGroup
import app.analytics.events2.EventBus
import app.booking.analytics.PageLoadSuccessEvent
import app.booking.load.BookingRepositoryDispatcher
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.state.Booking.BookingStatus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.ui.CheckoutRouter
import app.config5.AppConfigRepo
import app.lormeto.PaymentSummaryTracker
import environment.AppEnvironmentRepository
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import app.logging.ExceptionLogger
import payment.PaymentRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import app.seats.SeatsAnalyticsHolder
import booking.app.BookingEventStore
import booking.core.PassengerProductsSource
import booking.core.ProductCategoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Single

internal class Step2ViewModel(
    bookingRepo: ExtraServicesHolder,
    productsRepository: ProductCategoryRepository,
    errorLogger: ExceptionLogger,
    step2Router: CheckoutRouter,
    bookingEventReceiver: BookingEventStore,
    appConfigRepo: AppConfigRepo,
    analyticsEventBroker: EventBus,
    itineraryRepository: BaggageHolder,
    bookingRepository: ExtraServicesHolder,
    getPaymentSummaryUseCase: PaymentSummaryUseCase,
    appEnvironmentRepository: AppEnvironmentRepository,
    paymentRepository: PaymentRepository,
    productCategoriesRepository: PassengerProductsSource,
    requestStateStore: BookingRequestTracker,
    step1LormeToAnalytics: PaymentSummaryTracker,
    connectivityMonitor: Connectivity,
    reloadBookingUseCase: BookingRepositoryDispatcher,
) : BaseViewModel() {

    private val bookingRepo = bookingRepo

    private val productsRepository = productsRepository

    private val errorLogger = errorLogger

    private val step2Router = step2Router

    private val appConfigRepo = appConfigRepo

    private val analyticsEventBroker = analyticsEventBroker

    private val itineraryRepository = itineraryRepository

    private val bookingRepository = bookingRepository

    private val getPaymentSummaryUseCase = getPaymentSummaryUseCase

    private val appEnvironmentRepository = appEnvironmentRepository

    private val paymentRepository = paymentRepository

    private val productCategoriesRepository = productCategoriesRepository

    private val requestStateStore = requestStateStore

    private val step1LormeToAnalytics = step1LormeToAnalytics

    private val connectivityMonitor = connectivityMonitor

    private val reloadBookingUseCase = reloadBookingUseCase

    /**
     * Holds the subscription made in observeConnectivity so that disposeSubscription can end it;
     * it is null until then.
     */
    private var subscription: Disposable? = null

    /**
     * The initial true is overwritten in init by isSeatsReserved, and set back to true when the
     * reservation flow completes.
     */
    public val seatsReservedState: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Updated from a stream subscribed on the io scheduler, so onConnectivityChanged uses
     * postValue rather than a direct set.
     */
    public val onlineState: MutableLiveData<Boolean> = MutableLiveData(true)

    init {
        seatsReservedState.value = isSeatsReserved()
        viewModelScope.launch {
            bookingEventReceiver.events()
                .onStart {
                    // Emits the tracker's latest state first, so a reservation that succeeded
                    // before this collector started still passes the filter below.
                    requestStateStore.state?.let { emit(it) }
                }
                .filter { it is BookingRequestState.Succeeded && it.requestType == BookingRequestType.RESERVE_SEATS }
                .take(count = 1)
                .onEach {
                    sendBookingAnalytics()
                }.map {
                    // Suspends here until seat selection is finished or skipped, which delays
                    // onCompletion until then.
                    waitForSeatSelection()
                }
                .catch { errorLogger.recordException(it) }
                .flowOn(Dispatchers.Main)
                .onCompletion { seatsReservedState.value = true }
                .collect()
        }
        add(connectivityMonitor.networkFlow.subscribeOn(Schedulers.io()).subscribe(::onConnectivityChanged))
    }

    private fun isSeatsReserved(): Boolean {
        return bookingRepo.extras?.let {
            // Relies on the ordering of BookingStatus: any status at or past SEATS_RESERVED counts
            // as reserved. Missing extras give false.
            it.status >= BookingStatus.SEATS_RESERVED
        } ?: false
    }

    private fun onConnectivityChanged(isConnected: Boolean) {
        onlineState.postValue(isConnected)
    }

    /**
     * Returns early when seat selection is disabled in config, when the passenger products lack
     * the seat group, or when selectionEnabled reports false. The payment summary is tracked
     * whenever config enables seat selection.
     */
    private suspend fun waitForSeatSelection() {
        if (!appConfigRepo.getCurrentConfig().isSeatSelectionEnabled) {
            return
        }
        step1LormeToAnalytics.trackPaymentSummary()
        val shouldSelectSeats = productCategoriesRepository.passengerProducts()
            .flatMap(::fetchSeatSelectionAvailability)
            .await()

        if (!shouldSelectSeats) {
            return
        }

        // Suspends until the seat selection dialog reports its result
        withContext(Dispatchers.Main) {
            // Resumes normally only for a SeatsAnalyticsHolder result. Any other value resumes
            // with an exception, which reaches the flow's catch in init.
            suspendCoroutine { continuation ->
                step2Router.observeOfferOnStep2 { value ->
                    if (value is SeatsAnalyticsHolder) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(IllegalStateException("Неизвестный ответ от диалога выбора мест"))
                    }
                }
            }
        }
    }

    private fun fetchSeatSelectionAvailability(availableCategories: Set<ProductGroup>): Single<Boolean> {
        // For example, a set without SEAT_SELECTION yields false at once and productsRepository is
        // never queried.
        return if (ProductGroup.SEAT_SELECTION !in availableCategories) {
            Single.just(false)
        } else {
            productsRepository.selectionEnabled()
        }
    }

    private fun reloadBookingIfNeeded(isConnected: Boolean) {
        // Emissions reporting no connection are ignored.
        if (isConnected) {
            reloadBookingUseCase.dispatch()
        }
    }

    private fun sendBookingAnalytics() {
        // All four inputs must be present, and the summary must be Available; if any is missing,
        // no event is posted.
        val itinerary = itineraryRepository.baggage ?: return
        val booking = bookingRepository.extras ?: return
        val paymentSummary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val selectedPaymentDetails = paymentRepository.currentSelection() ?: return

        analyticsEventBroker.post(
            PageLoadSuccessEvent(
                itinerary = itinerary,
                booking = booking,
                orderTotal = paymentSummary.priceInfo.price.amount,
                bookingPayment = selectedPaymentDetails,
                fontScale = appEnvironmentRepository.fontScale
            )
        )
    }

    public fun disposeSubscription() {
        // Does nothing if observeConnectivity has not been called.
        subscription?.dispose()
    }

    public fun observeConnectivity() {
        // Every true emission from connectedFlow dispatches a booking reload.
        subscription = connectivityMonitor.connectedFlow.subscribe(::reloadBookingIfNeeded)
        subscription?.let(::add)
    }
}
