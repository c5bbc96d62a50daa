package app.booking.status

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.booking.ThanksPaymentPageLoadSuccess
import app.analytics.events2.EventBus
import app.booking.load.BookingRepositoryDispatcher
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.state.Booking
import app.booking.state.Booking.BookingStatus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import app.navigation3.OrderNavigator
import app.order.options.PaymentLoadingReporter
import booking.app.BookingEventStore
import com.github.terrakok.cicerone.androidx.ActivityScreen
import connectivity.ConnectivityMonitor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import itinerary.usecase.OpenItineraryUseCase
import itinerary2.Itinerary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.rxObservable
import order.status.view.FlightInfoState
import order.status.view.LoadingState
import order.status.view.OrderStatusState
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import ru.zenvinex.itinerary.navigation.ItineraryStep
import search.RestartSearchIntentProvider
import search.params.SearchVariantBase
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The order status card of the payment step. Every booking event, and a tick each second, builds a
 * [StatusEvent] from the booking request in flight, the booking's status and expiry, the time the
 * current stage has taken and the connection; a new card state is given only when that event
 * changes, so the card is not drawn again while nothing changed.
 *
 * Loading or checking the booking shows the loader instead of a card. While the payment and the
 * issuing run, the card shows the processing stage ([LoadingState]), the later "takes long" stage
 * after a minute of payment or five minutes of issuing. A failed reload offers a refresh, a booking
 * whose fare or seats failed a new search, a booking near or past its expiry the countdown to
 * [orderDate]. An issued order shows no card: the payment step opens the order.
 */
class StatusViewModel(
    bookingEventReceiver: BookingEventStore,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val connectivityMonitor: ConnectivityMonitor,
    private val loadBooking: BookingRepositoryDispatcher,
    private val openItineraryUseCase: OpenItineraryUseCase,
    private val router: OrderNavigator,
    private val restartSearchIntentProvider: RestartSearchIntentProvider,
    private val paymentLoadingReporter: PaymentLoadingReporter,
    private val analyticsEventBroker: EventBus,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val application: Application,
    private val errorLogger: ExceptionLogger,
) : BaseViewModel() {

    private val mutableAction = MutableLiveData<OrderStatusState?>()
    internal val action: LiveData<OrderStatusState?> = mutableAction

    private val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading

    private val mutableItinerary = MutableLiveData<FlightInfoState>()
    internal val itinerary: LiveData<FlightInfoState> = mutableItinerary

    /** The booking's expiry; a booking without one counts as expiring now. */
    val orderDate: Date
        get() = bookingRepository.booking()?.expirationDate ?: Date()

    private var lastBookingEvent: SearchVariantBase? = null
    private var lastStatusEvent: StatusEvent? = null

    /** Whether the issuing (true) or the payment (false) stage runs, and since when. */
    private var stageIsIssuing: Boolean? = null
    private var stageStartedAt: Long = 0L

    init {
        add(
            Observable.merge<Any>(
                rxObservable<SearchVariantBase> {
                    bookingEventReceiver.events()
                        .onStart { bookingRequestStateStore.currentEvent()?.let { emit(it) } }
                        .collect { send(it) }
                },
                Observable.interval(1, TimeUnit.SECONDS).map { TICK },
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::onEvent)
                .doOnError(errorLogger::logException)
                .retry()
                .subscribe()
        )
    }

    private fun onEvent(event: Any) {
        if (event is SearchVariantBase) lastBookingEvent = event
        val booking = bookingRepository.booking()
        itineraryRepository.itinerary()?.let(::flightInfoOf)?.let {
            if (mutableItinerary.value != it) mutableItinerary.value = it
        }
        val statusEvent = statusEventOf(booking) ?: return
        loading.value = statusEvent.isLoading || statusEvent.isChecking
        if (statusEvent == lastStatusEvent) return
        lastStatusEvent = statusEvent
        mutableAction.value = stateOf(statusEvent, booking)
    }

    private fun statusEventOf(booking: Booking?): StatusEvent? {
        val bookingEvent = lastBookingEvent ?: bookingRequestStateStore.currentEvent() ?: return null
        val request = bookingRequestStateStore.currentEvent() as? BookingRequestState.Started
        val isIssuing = request?.requestType == BookingRequestType.PAYMENT ||
            booking?.status == BookingStatus.PAYMENT_COMPLETED ||
            booking?.status == BookingStatus.ISSUING
        val now = System.currentTimeMillis()
        val timerEvent = if (isIssuing) {
            val issuing = booking?.status == BookingStatus.PAYMENT_COMPLETED ||
                booking?.status == BookingStatus.ISSUING
            if (stageIsIssuing != issuing) {
                stageIsIssuing = issuing
                stageStartedAt = now
            }
            timerEventOf(now - stageStartedAt)
        } else {
            stageIsIssuing = null
            booking?.expirationDate?.let { timerEventOf(it.time - now) } ?: TimerEvent.UNKNOWN
        }
        return StatusEvent(
            isIssuing = isIssuing,
            isChecking = request?.requestType == BookingRequestType.CHECKING,
            isLoading = request?.requestType == BookingRequestType.LOAD,
            timerEvent = timerEvent,
            bookingEvent = bookingEvent,
            isOrderActual = booking?.expirationDate?.after(Date(now)) ?: true,
            isNetworkConnected = connectivityMonitor.isConnected,
        )
    }

    private fun timerEventOf(millis: Long): TimerEvent = when {
        millis < TimeUnit.MINUTES.toMillis(1) -> TimerEvent.LESS_THAN_MINUTE
        millis < TimeUnit.MINUTES.toMillis(5) -> TimerEvent.LESS_THAN_5_MINUTES
        else -> TimerEvent.MORE_THAN_5_MINUTES
    }

    private fun stateOf(event: StatusEvent, booking: Booking?): OrderStatusState? {
        if (event.isLoading || event.isChecking) return null
        val failed = event.bookingEvent as? BookingRequestState.Failed
        return when {
            !event.isNetworkConnected -> OrderStatusState.ProcessingState
            event.isIssuing -> OrderStatusState.LoadingWrapperState(loadingStateOf(event.timerEvent))
            failed?.requestType == BookingRequestType.LOAD ->
                if (event.isOrderActual) {
                    OrderStatusState.ActiveLoadingState(event.isOrderActual)
                } else {
                    OrderStatusState.InactiveLoadingState(event.isOrderActual)
                }
            booking == null -> null
            else -> when (booking.status) {
                BookingStatus.CANCELLED -> OrderStatusState.CancelledState
                BookingStatus.PAYMENT_FAULT -> OrderStatusState.IdleState
                BookingStatus.ISSUING_FAULT -> OrderStatusState.CompletedState
                BookingStatus.SEARCHING_FARE_FAULT,
                BookingStatus.RESERVING_SEATS_FAULT,
                BookingStatus.BOOKING_FAULT ->
                    if (event.isOrderActual) {
                        OrderStatusState.ActiveOrderState(event.isOrderActual)
                    } else {
                        OrderStatusState.RejectedState
                    }
                BookingStatus.ISSUED,
                BookingStatus.POSTPROCESSING,
                BookingStatus.PAYMENT_COMPLETED,
                BookingStatus.ISSUING -> null
                BookingStatus.CREATED,
                BookingStatus.FARE_FOUND,
                BookingStatus.SEATS_RESERVED,
                BookingStatus.BOOKED -> when {
                    !event.isOrderActual -> OrderStatusState.CancelledState
                    event.timerEvent != TimerEvent.MORE_THAN_5_MINUTES &&
                        event.timerEvent != TimerEvent.UNKNOWN -> OrderStatusState.ExpiredState
                    (event.bookingEvent as? BookingRequestState.Succeeded)?.requestType ==
                        BookingRequestType.PAYMENT -> OrderStatusState.InactiveOrderState(event.isOrderActual)
                    else -> null
                }
            }
        }
    }

    /** The payment's stage while it runs, then the issuing's once the booking is paid. */
    private fun loadingStateOf(timerEvent: TimerEvent): LoadingState = when (stageIsIssuing) {
        true -> if (timerEvent == TimerEvent.MORE_THAN_5_MINUTES) {
            LoadingState.PAYMENT_COMPLETED_LONG
        } else {
            LoadingState.PAYMENT_COMPLETED
        }
        else -> if (timerEvent == TimerEvent.LESS_THAN_MINUTE) {
            LoadingState.PAYMENT_IN_PROGRESS
        } else {
            LoadingState.PAYMENT_IN_PROGRESS_LONG
        }
    }

    private fun flightInfoOf(itinerary: Itinerary): FlightInfoState = FlightInfoState(
        departureCity = itinerary.departure.locationInfo.cityName,
        arrivalCity = itinerary.arrival.locationInfo.cityName,
        acrossTripsCount = itinerary.trips.size,
        toDepartureTime = itinerary.departure.date,
        backDepartureTime = (itinerary as? Itinerary.RoundTripItinerary)?.returnDate,
    )

    fun navigateToItinerary() {
        openItineraryUseCase.open(ItineraryStep.THANKS)
    }

    fun startNewSearch() {
        router.navigateTo(ActivityScreen { context -> restartSearchIntentProvider.createIntent(context) })
    }

    /** Loads the booking again; its new status comes back as a booking event. */
    fun refreshOrder() {
        loadBooking.dispatch()
    }

    /** Reports the payment page with the order status text that its card shows. */
    fun sendPaymentPageLoadEvent(orderState: String) {
        val itinerary = itineraryRepository.itinerary() ?: return
        val booking = bookingRepository.booking() ?: return
        val summary = getPaymentSummaryUseCase.summary() as? CartSummaryState.Available ?: return
        analyticsEventBroker.send(
            ThanksPaymentPageLoadSuccess(
                itinerary,
                booking,
                summary.total().price().amount,
                orderState,
                application.resources.configuration.fontScale,
            )
        )
    }

    /** Logs a processing stage with the text that the card shows for it. */
    fun logStatusEvent(loadingState: LoadingState, message: String) {
        paymentLoadingReporter.reportLoadingState(loadingState, message)
    }

    private companion object {
        val TICK = Any()
    }
}
