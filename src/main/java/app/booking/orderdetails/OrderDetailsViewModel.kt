package app.booking.orderdetails

import account.AccountView
import analytics.Analytics
import analytics2.HotelSearchListener
import analytics2.HotelsClickedParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.refund.RefundableBooking
import app.booking.ticket.TicketState
import app.booking4.OrderStatus
import app.config5.AppConfigRepo
import app.fragment.BaseViewModel
import app.hotel.link.DestinationKind
import app.hotel.link.DestinationResolver
import app.hotel.link.LinkFactory
import app.locale2.Connectivity
import app.mainflow.InsuranceMapper
import app.mainflow.PaymentDetailsProvider
import app.oblavo.mapping.OblavoItemsMapper
import app.order.domain.BookingRepository
import app.order.domain.OrderPaymentDetailsStore
import app.screen2.ScreenKey
import app.tickets.callbacks.TicketOrderListener
import booking.analytics.BaseTicketAnalyticsParams
import booking.orderchanges.OrderChangesViewModel
import cyrovia.flow.BookingInteractor
import cyrovia.flow.CyroviaLoader
import cyrovia.flow.PurchaseInteractor
import dependencies.FeatureDependencies
import environment.AppEnvironmentRepository
import errors.ErrorTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import itinerary.model.BookingPassengerContext
import itinerary.model.ItineraryViewParams
import itineraryparams.ItineraryParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import order.status.view.FlightInfoState
import orders.OrderRepository
import orderstate.OrderState
import place.AirlineCode
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.account.model.booking_get.PassengerBookingGet
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.itinerary.navigation.ItineraryStep
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import ru.zenvinex.rateapp.domain.InAppReviewService
import text.UiText
import ui.ticket.PassengerDetailArgs
import java.io.IOException

/**
 * The order screen's state: loads the order of [args] (from the server, or offline from the orders
 * stored on the device), tells whether it is an actual or an archived order, works out its status
 * card, flight summary, additional services and payment details, and opens the screens that the
 * order screen leads to. Built by the order component once per order.
 */
class OrderDetailsViewModel(
    private val args: OrderViewModelArgs,
    private val orderChanges: OrderChangesViewModel,
    private val account: AccountView,
    private val analytics: Analytics,
    private val errorTracker: ErrorTracker,
    private val orderListener: TicketOrderListener,
    private val destinationResolver: DestinationResolver,
    private val linkFactory: LinkFactory,
    private val appConfigRepo: AppConfigRepo,
    private val connectivity: Connectivity,
    private val router: MainFlowRouter,
    private val bookingInteractor: BookingInteractor,
    private val purchaseInteractor: PurchaseInteractor,
    private val cyroviaLoader: CyroviaLoader,
    private val refundableBooking: RefundableBooking,
    private val bookingRepository: BookingRepository,
    private val paymentDetailsStore: OrderPaymentDetailsStore,
    private val hotelSearchListener: HotelSearchListener,
    private val paymentDetailsProvider: PaymentDetailsProvider,
    private val orderRepository: OrderRepository,
    insuranceMapper: InsuranceMapper,
    private val staticTexts: FeatureDependencies,
    private val inAppReviewService: InAppReviewService,
    private val appEnvironmentRepository: AppEnvironmentRepository,
) : BaseViewModel() {

    /**
     * What the screen shows around the order: the progress while the first load runs, the error
     * block (with the no-internet text when the connection failed) or the content.
     */
    data class BookingState(
        val isLoading: Boolean,
        val hasError: Boolean,
        val isNoInternet: Boolean,
    ) {
        val isContentVisible: Boolean get() = !isLoading && !hasError
    }

    private val oblavoMapper = OblavoItemsMapper(destinationResolver, insuranceMapper)

    private val order = MutableLiveData<OrderState>()
    val orderLiveData: LiveData<OrderState> = order

    private val isActual = MutableLiveData(true)
    val isActualLiveData: LiveData<Boolean> = isActual

    private val paymentInProgress = MutableLiveData<Boolean?>(false)
    val paymentInProgressLiveData: LiveData<Boolean?> = paymentInProgress

    private val scrollY = MutableLiveData<Int>()
    val scrollYLiveData: LiveData<Int> = scrollY

    private val hideAllViewElements = MutableLiveData<Boolean>()
    val hideAllViewElementsLiveData: LiveData<Boolean> = hideAllViewElements

    private val flightInfo = MutableLiveData<FlightInfoState>()
    internal val flightInfoState: LiveData<FlightInfoState> = flightInfo

    /** The flight summary of the order; the same data as [flightInfoState]. */
    internal val flightInfoLiveData: LiveData<FlightInfoState> get() = flightInfo

    private val itineraryInfo = MutableStateFlow(OrderItineraryInfoCardState())
    val itineraryInfoState: StateFlow<OrderItineraryInfoCardState> = itineraryInfo

    private val error = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = error

    private val bookingState = MutableLiveData(BookingState(isLoading = true, hasError = false, isNoInternet = false))
    val bookingStateLiveData: LiveData<BookingState> = bookingState

    /** The status text of the static texts, shown on the card of an order that is being issued. */
    private var issuingInfo: UiText? = null

    private var reviewRequested = false

    init {
        // A paid add-on locks the screen while the add-on order is polled to its end; the finished order's
        // booking token unlocks it and loads the order again.
        add(purchaseInteractor.processingFlag.subscribe {
            paymentInProgress.postValue(it)
            if (it) bookingInteractor.retry()
        })
        // The online check-in sheet's Submit: as with the baggage sheet, a card chosen and its price confirmed,
        // the add-on order buys the check-in picked.
        add(purchaseInteractor.resultStream.subscribe { selection ->
            val product = selection.selectedOnlineRegistrationAnc ?: return@subscribe
            val price = selection.totalPrice ?: return@subscribe
            val booking = order.value?.response ?: return@subscribe
            add(router.chooseCard()
                .flatMap { card -> router.confirmCardPrice(card.takeIf { !it.pan.isNullOrEmpty() }, price) }
                .flatMapCompletable { card ->
                    purchaseInteractor.purchase(card, listOf(product), account.token, booking, "online_registration", price)
                }
                .subscribe({}, errorTracker::trackError))
        })
        add(
            bookingInteractor.bookingToken
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    paymentInProgress.value = false
                    refreshOrder()
                }
        )
        add(
            orderRepository.getCategory(args.bookingToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { isActual.value = it == OrderCategory.ACTUAL },
                    onError = errorTracker::trackError,
                )
        )
        add(
            staticTexts.dependencies.loadStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { issuingInfo = UiText.from(it.text) },
                    onError = errorTracker::trackError,
                )
        )
        orderChanges.setCompletionCallback(::refreshOrder)
        loadOrder()
    }

    /** Loads the order again; the current one stays on screen until the new one arrives. */
    fun refreshOrder() {
        loadOrder()
    }

    /** The retry button of the error block: loads the order again from the start. */
    fun handleOrderError() {
        bookingState.value = BookingState(isLoading = true, hasError = false, isNoInternet = false)
        loadOrder()
    }

    private fun loadOrder() {
        add(
            orderRepository.getBooking(args.bookingToken)
                // The order's changes (schedule changes to confirm or acknowledge) come before the status card
                // that shows them; an order whose changes fail to load is shown without them.
                .flatMap { response ->
                    orderChanges.applyChanges(response).onErrorComplete().observeOn(Schedulers.io()).toSingleDefault(response)
                }
                .flatMap { response -> loadAncillaries(response).map { response to it } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { (response, hasAncillaries) -> onOrderLoaded(response, hasAncillaries) },
                    onError = ::onOrderError,
                )
        )
    }

    /**
     * The ancillaries of an order loaded through Cyrovia; an order whose ancillaries fail to load
     * is shown without them.
     */
    private fun loadAncillaries(response: BookingGetResponse): Single<Boolean> =
        if (response.ancOrderToken == null) {
            Single.just(false)
        } else {
            cyroviaLoader.loadCyrovia(response)
                .map { true }
                .onErrorReturn { error ->
                    errorTracker.trackError(error)
                    false
                }
        }

    private fun onOrderLoaded(response: BookingGetResponse, hasAncillaries: Boolean) {
        bookingRepository.setTicket(response)
        bookingInteractor.loadBooking(response)
        orderRepository.saveBookingDetails(response.token, response.accountStatus, response.issuedAt)
        // The after-sale options of the order (refund, exchange, void and the support requests), which
        // the order card's action buttons show.
        add(refundableBooking.cancelBooking(args.bookingToken).subscribeOn(Schedulers.io()).subscribe({}, errorTracker::trackError))
        val status = OrderStatus.toSimpleStatus(response)
        val ancillaries = cyroviaLoader.ancillaryData.takeIf { hasAncillaries }
        val paymentDetails = paymentDetailsProvider.getPaymentDetails(
            order = response,
            brand = appEnvironmentRepository.brandCode,
            vipTitle = null,
            guaranteeTitle = null,
            paymentType = bookingRepository.paymentType2,
            ancSummary = ancillaries,
            calculateBonuses = account.hasBonus(),
        )
        paymentDetailsStore.setPaymentDetails(paymentDetails)
        val previous = order.value?.additionalState
        order.value = OrderState(
            response = response,
            summaryState = ticketState(response, status),
            isUpcoming = response.insurance?.selectedProductCodes?.isNotEmpty() == true,
            status = status,
            additionalState = oblavoMapper.mapToOblavo(previous, response, ancillaries),
        )
        flightInfo.value = FlightInfoState(
            departureCity = response.getDepartureCity()?.cityName,
            arrivalCity = response.getArrivalCity()?.cityName,
            acrossTripsCount = response.tripMetric?.size,
            toDepartureTime = response.toDepartureTime,
            backDepartureTime = response.backDepartureTime,
        )
        val tripsCount = response.tripMetric?.size ?: 1
        itineraryInfo.value = OrderItineraryInfoCardState(
            departureCity = response.getDepartureCity()?.cityName.orEmpty(),
            arrivalCity = response.getArrivalCity()?.cityName.orEmpty(),
            acrossTripsCount = tripsCount.toString(),
            isRoundTrip = response.backDepartureTime != null,
            isCompositeTrip = tripsCount > 1 && response.backDepartureTime == null,
        )
        bookingState.value = BookingState(isLoading = false, hasError = false, isNoInternet = false)
        orderListener.onOrderStatusChanged(status, isActual.value ?: true, response, paymentDetails, orderChanges.changes.value)
        if (status == OrderStatus.ORDER_STATUS_COMPLETED && !reviewRequested) {
            reviewRequested = true
            inAppReviewService.launchReview()
        }
    }

    /**
     * The status card of the order: the full card (with its changes, where the schedule changed)
     * for a completed or canceled order, the processing text while it is issued, and the error
     * cards of the failed ones; whether the order is actual only colours the card (createOrderCardView takes it).
     */
    private fun ticketState(response: BookingGetResponse, status: String): TicketState {
        val changes = orderChanges.changes.value
        return when (status) {
            OrderStatus.ORDER_STATUS_COMPLETED, OrderStatus.ORDER_STATUS_CANCELLED ->
                if (changes != null && appConfigRepo.getCurrentConfig().flightChangesEnabled) {
                    TicketState.OrderChangesState(response, changes)
                } else {
                    TicketState.BookingResponseState(response)
                }
            OrderStatus.ORDER_STATUS_ISSUING -> TicketState.InfoTextState(issuingInfo)
            OrderStatus.ORDER_STATUS_PAYMENT_ERROR -> TicketState.OrderViewState(response)
            OrderStatus.ORDER_STATUS_INTERNAL_ERROR -> TicketState.OrderCancelState(response)
            OrderStatus.ORDER_STATUS_GDS_PAYMENT_ERROR -> TicketState.OrderEditState(response)
            else -> TicketState.DismissState
        }
    }

    private fun onOrderError(throwable: Throwable) {
        errorTracker.trackError(throwable)
        error.value = throwable
        if (order.value == null) {
            val noInternet = throwable is IOException || !connectivity.isConnected
            bookingState.value = BookingState(isLoading = false, hasError = true, isNoInternet = noInternet)
        } else {
            // An order is already shown: its card offers the refresh instead.
            val current = order.value!!
            order.value = current.copy(summaryState = TicketState.CloseState)
        }
    }

    fun setScrollPosition(position: Int) {
        scrollY.value = position
    }

    /** Opens the itinerary of the order, with its schedule changes marked when there are some. */
    fun navigateToItinerary() {
        val response = order.value?.response ?: return
        val viewParams = ItineraryViewParams(
            directions = BookingPassengerContext.from(response).directions,
            transportStations = response.transportStations.orEmpty(),
            aircrafts = response.aircrafts.orEmpty(),
            airlineNames = response.airlines.entries.associate { (code, airline) -> AirlineCode(code) to airline.name.orEmpty() },
            flightType = response.getFlightType(),
            cabinType = runCatching { response.cabinType }.getOrNull(),
            transportModes = response.transportModes,
            transferCities = null,
        )
        router.openItinerary(
            ItineraryParams(viewParams, hasChanges = orderChanges.changes.value != null),
            BaseTicketAnalyticsParams(),
            ItineraryStep.THANKS,
        )
    }

    /** Opens the tickets of the passenger tapped in the passengers block. */
    fun navigateToPassengerAndTickets(passenger: PassengerStepTwoRequest, index: PassengerIndex) {
        val response = order.value?.response as? BookingGetResponse ?: return
        val passengerBooking = passenger as? PassengerBookingGet
            ?: response.passengers.getOrNull(index.value)
            ?: return
        router.openTicketInfo(PassengerDetailArgs(passengerBooking, response, index))
    }

    fun openOnlineRegistration() {
        router.openOnlineRegistration()
    }

    /** Opens the seat selection of the order (the additional services' seats item). */
    fun handlePaymentErrorNav() {
        router.openSeatSelectionSummary()
    }

    /** Opens the hotel search at the order's destination, with the trip's dates. */
    fun openHotelSearch() {
        val response = order.value?.response ?: return
        val provider = when (destinationResolver.getCurrentDestination()) {
            DestinationKind.Ostrovok -> "ostrovok"
            DestinationKind.BookingCom -> "booking"
        }
        hotelSearchListener.onHotelsClicked(HotelsClickedParams(BaseTicketAnalyticsParams(), provider))
        add(
            linkFactory.buildTicketLinkSingle(response, ScreenKey.ORDER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { router.openUrl(it.url) },
                    onError = errorTracker::trackError,
                )
        )
    }

    /** Back to the order screen: a pending order is loaded again, as its status may have changed. */
    fun onScreenResumed() {
        val status = order.value?.status ?: return
        if (status == OrderStatus.ORDER_STATUS_ISSUING) refreshOrder()
    }

    fun onScreenDetached() {
        analytics.trackEvent("order_screen_closed", mapOf("order_token" to args.bookingToken))
    }

    fun onBackNavigation() {
        analytics.trackEvent("order_screen_back", mapOf("order_token" to args.bookingToken))
    }

    override fun onCleared() {
        orderChanges.setCompletionCallback(null)
        super.onCleared()
    }
}
