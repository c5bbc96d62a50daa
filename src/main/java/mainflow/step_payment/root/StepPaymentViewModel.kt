/*
 * Runs the payment step of a booking by watching booking events and reacting to payment outcomes.
 * In init, three subscriptions are opened over the same event source, and each first replays the
 * tracker's current request event. The first sends failed and succeeded requests to handlers on
 * the main thread, the second reports the category status, and the third sends order payment
 * analytics for LOAD requests. A PAYMENT failure is mapped by its error type to a dialog, a screen
 * change, a sign-out or no reaction, and several dialog callbacks end in reportBookingDone, which
 * builds a pay command from the selected bonuses and passes it to the booking service. Booking,
 * itinerary and summary data are read from holder objects when needed, and each Rx subscription is
 * passed to the base view model's add.
 */
package mainflow.step_payment.root

import android.app.Activity

import account.AccountView as Account

import app.dialog2.createMessageDialog as showBookingErrorDialog
import app.dialog2.createMessageDialog as showBookingFailedDialog
import app.dialog2.createNewSearchDialog as showLoginAlert
import app.dialog2.createPriceChangeSearchDialog as showNewPriceDialog
import app.dialog2.promoCodeDialog as showPriceConfirmAlert
import app.dialog2.createPriceChangeDialog as showPriceDecreasedDialog
import app.dialog2.findNewTicketDialog as showRetryAlert

import app.analytics.events2.EventBus

import app.analytics.events2.AnalyticsEvent

import app.fragment.BaseViewModel

import search.params.SearchVariantBase as BookingEvent
import search.params.SearchVariant as BookingInitializationParams
import search.params.TokenSearchVariant as ExistingBookingParams
import search.params.ChildrenSearchVariant as NewBookingParams

import booking.app.BookingEventStore

import app.booking.state.Booking

import mainflow.step_payment.root.StepPaymentFragment as BookingStatusFragment

import app.booking.request.BookingRequestState as BookingRequestEvent
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.request.BookingService

import app.bonus.store.BonusesStore
import app.booking.load.BookingRepositoryDispatcher as LoadBooking

import categories.CategoryStatusService

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import currency.CurrencyTool

import app.navigation6.DialogScreen

import geoanalytics.PaymentGeoErrorEvent

import geolocation.GeoLocationRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import itinerary2.Itinerary

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.rxObservable

import app.logging.ExceptionLogger as ErrorLogger

import app.navigation3.OrderNavigator as BookingRouter

import connectivity.ConnectivityMonitor

import booking3.ConfirmBookingCommandFactory as PayBookingCommandFactory

import paymentanalytics.OrderPaymentErrorEvent
import paymentanalytics.OrderPaymentStartedEvent
import paymentanalytics.OrderPaymentSuccessEvent
import paymentanalytics.PaymentCategoryStatusEvent
import app.analytics.booking.ThanksNextStep as PriceChangeAction
import app.analytics.booking.PriceChangeShow as PriceChangeActionEvent
import app.analytics.booking.PriceChangeClickEvent as PriceChangedEvent

import pricing.DiscountResult as CalculatedPaymentSummary
import pricing.PaymentSummaryUseCase as GetPaymentSummaryUseCase
import pricing.CartSummaryState as PaymentSummary
import pricing.PriceCalculator.calculate as calculatePaymentSummary

import app.checkout.ExtraServicesHolder
import app.checkout.BaggageHolder
import app.checkout.PromocodeHolder

import resources.R

import ru.zenvinex.booking.domain.BookingException.ErrorType
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination as MainFlowArgs

import search.RestartSearchIntentProvider
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The collaborators are injected here. bookingInitializationParams decides whether order analytics
 * can carry a token, and fromSource and deeplinkInfo are only used to filter analytics or are
 * forwarded to the order-opening route.
 */
class StepPaymentViewModel(
    private val bookingEventReceiver: BookingEventStore,
    private val analyticsEventBroker: EventBus,
    private val errorLogger: ErrorLogger,
    private val currencyTool: CurrencyTool,
    private val account: Account,
    private val geoLocationRepository: GeoLocationRepository,
    private val bookingService: BookingService,
    private val payBookingCommandFactory: PayBookingCommandFactory,
    private val promocodeRepo: PromocodeHolder,
    private val getPaymentSummaryUseCase: GetPaymentSummaryUseCase,
    private val bonusesStore: BonusesStore,
    private val bookingRepository: ExtraServicesHolder,
    private val bookingRouter: BookingRouter,
    private val loadBooking: LoadBooking,
    private val restartSearchIntentProvider: RestartSearchIntentProvider,
    private val categoryStatusService: CategoryStatusService,
    private val itineraryRepository: BaggageHolder,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val bookingInitializationParams: BookingInitializationParams,
    private val fromSource: MainFlowArgs.FromSource?,
    private val deeplinkInfo: MainFlowArgs.DeeplinkInfo?,
    private val connectivityMonitor: ConnectivityMonitor
) : BaseViewModel() {

    init {
        // Matches only request events whose type is LOAD; the second stream filters with it.
        fun isLoadEvent(event: BookingEvent): Boolean =
            event is BookingRequestEvent && event.type() == BookingRequestType.LOAD

        // Each stream replays the current request event before the live booking events
        add(
            rxObservable<BookingEvent> {
                // The Flow is turned into an Rx Observable by rxObservable, with send pushing each
                // event into its channel; onStart emits nothing when the tracker has no current
                // event. The handler runs on the main thread, errors are logged, and retry
                // subscribes again, so onStart replays the current event a second time.
                bookingEventReceiver.events()
                    .onStart { bookingRequestStateStore.currentEvent()?.let { emit(it) } }
                    .collect { send(it) }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::processEvent)
                .doOnError(errorLogger::logException)
                .retry()
                .subscribe()
        )

        // Reports the category status once, on the first load event
        add(
            rxObservable<BookingEvent> {
                // After map every element is true, so firstElement ends the stream on the first
                // LOAD event and checkPaymentRequest runs at most once for this view model.
                bookingEventReceiver.events()
                    .onStart { bookingRequestStateStore.currentEvent()?.let { emit(it) } }
                    .collect { send(it) }
            }
                .filter(::isLoadEvent)
                .map { true }
                .skipWhile { !it }
                .firstElement()
                .subscribe { checkPaymentRequest() }
        )

        // Each LOAD event, including the replayed current one, goes to sendPaymentRequestEvent on
        // whatever thread emits it.
        add(
            rxObservable<BookingEvent> {
                bookingEventReceiver.events()
                    .onStart { bookingRequestStateStore.currentEvent()?.let { emit(it) } }
                    .collect { send(it) }
            }
                .filter {
                    // This is the same test as isLoadEvent, and it is what makes the cast in
                    // subscribe hold, since only request events pass.
                    it is BookingRequestEvent && it.type() == BookingRequestType.LOAD
                }
                .subscribe { sendPaymentRequestEvent(it as BookingRequestEvent) }
        )
    }

    /**
     * The two checks are independent; a request event that is neither Failed nor Succeeded, such
     * as Started, is ignored here.
     */
    private fun processEvent(event: BookingEvent) {
        if (event is BookingRequestEvent.Failed) {
            handlePaymentError(event)
        }
        if (event is BookingRequestEvent.Succeeded) {
            handleBookingIssued()
        }
    }

    private fun handlePaymentError(event: BookingRequestEvent.Failed) {
        // Only payment failures are handled, and nothing is shown while the device is offline, so
        // a LOAD failure, or a payment failure that arrives without a connection, produces no
        // reaction.
        if (event.type() != BookingRequestType.PAYMENT) return
        if (connectivityMonitor.isConnected.not()) return

        val error = event.exception().errorType()
        // General and the network, timeout, not-found, server and bad-request types all open the
        // same payment error dialog; the types in the empty branch, and any other type through
        // else, leave the screen as it is.
        when (error) {
            ErrorType.RegionRestricted -> {
                // Signs the user out and reports the failure together with the user's location.
                onRegionRestricted(event)
            }

            // When a promocode could not be applied, the user is offered the total recalculated
            // for the current order.
            ErrorType.PromocodeNotApplied -> showPaymentSummary()

            // Dispatches a booking reload and swaps this step for the status screen.
            ErrorType.BookingReloadRequired -> openOrdersScreen()

            is ErrorType.PriceChanged -> {
                showPriceChangeDialog(error)
            }

            ErrorType.SessionExpired -> showLoginRequiredDialog()

            ErrorType.RetryRequired -> showRetryDialog()

            ErrorType.General -> bookingRouter.navigateTo(DialogScreen.create { showErrorDialog(it) })

            is ErrorType.Network,
            ErrorType.Timeout,
            ErrorType.NotFound,
            ErrorType.ServerError,
            ErrorType.BadRequest
            -> {
                bookingRouter.navigateTo(DialogScreen.create { showErrorDialog(it) })
            }

            is ErrorType.Network,
            ErrorType.Cancelled,
            ErrorType.PaymentDeclined,
            ErrorType.ThreeDsFailed,
            is ErrorType.Validation,
            ErrorType.PaymentInProgress,
            ErrorType.NotPaid,
            ErrorType.Aborted,
            ErrorType.Expired,
            is ErrorType.Other -> {
            }

            else -> {}
        }
    }

    /**
     * The dialog's callback leaves the current screen through the router.
     */
    private fun showErrorDialog(activity: Activity) = activity.showBookingFailedDialog(
        { bookingRouter.exit() },
        R.string.booking_payment_error
    )

    private fun showPriceChangeDialog(
        error: ErrorType.PriceChanged
    ) {
        // Assumes a booking is held and throws otherwise; both amounts are priced in the booking's
        // currency and formatted before either dialog opens.
        val booking = bookingRepository.booking()!!
        val currency = booking.currency
        val oldPrice = Price(error.oldAmount(), currency)
        val newPrice = Price(error.newAmount(), currency)
        val oldPriceText = currencyTool.format(oldPrice, true)
        val newPriceText = currencyTool.format(newPrice, true)
        // Only a strictly higher new amount opens the increase dialog with its new-search option.
        // For example, old 100 and new 120 open the increase dialog, while 120 and 100, or 100 and
        // 100, open the decrease dialog.
        if (error.newAmount() > error.oldAmount()) {
            bookingRouter.navigateTo(
                DialogScreen.create { activity ->
                    showPriceIncreaseDialog(oldPriceText, newPriceText, oldPrice, newPrice, activity)
                }
            )
        } else {
            bookingRouter.navigateTo(
                DialogScreen.create { activity ->
                    showPriceDecreaseDialog(oldPriceText, newPriceText, oldPrice, newPrice, activity)
                }
            )
        }
        // The show event is sent as soon as navigation is requested, before the user acts on
        // either dialog.
        sendPriceUpdateEvent(oldPrice, newPrice)
    }

    /**
     * The first callback pays at the new price, and the second starts a new search instead.
     */
    private fun showPriceIncreaseDialog(
        oldPriceText: String,
        newPriceText: String,
        oldPrice: Price,
        newPrice: Price,
        activity: Activity
    ) = activity.showNewPriceDialog(
        oldPriceText,
        newPriceText,
        { onPriceIncreaseClose(oldPrice, newPrice) },
        { onPriceIncreaseNewSearch(oldPrice, newPrice) },
    )

    /**
     * Closing goes on with the payment using the current bonuses, then logs the CLOSE action.
     */
    private fun onPriceIncreaseClose(oldPrice: Price, newPrice: Price) {
        reportBookingDone()
        sendPriceChangeEvent(oldPrice, newPrice, PriceChangeAction.CLOSE)
    }

    /**
     * Starts the search again through an activity intent from the provider; no payment is made on
     * this path.
     */
    private fun onPriceIncreaseNewSearch(oldPrice: Price, newPrice: Price) {
        bookingRouter.navigateTo(
            ActivityScreen { context ->
                restartSearchIntentProvider.createIntent(context)
            }
        )
        sendPriceChangeEvent(oldPrice, newPrice, PriceChangeAction.NEW_SEARCH)
    }

    /**
     * Only one callback is given, so a lower price offers no new-search choice.
     */
    private fun showPriceDecreaseDialog(
        oldPriceText: String,
        newPriceText: String,
        oldPrice: Price,
        newPrice: Price,
        activity: Activity
    ) = activity.showPriceDecreasedDialog(
        oldPriceText,
        newPriceText,
        { onPriceDecreaseClose(oldPrice, newPrice) },
    )

    private fun onPriceDecreaseClose(oldPrice: Price, newPrice: Price) {
        reportBookingDone()
        sendPriceChangeEvent(oldPrice, newPrice, PriceChangeAction.CLOSE)
    }

    /**
     * Opened when the session has expired.
     */
    private fun showLoginRequiredDialog() {
        bookingRouter.navigateTo(
            DialogScreen.create { showLoginDialog(it) }
        )
    }

    /**
     * The alert's action starts the search again in a new activity.
     */
    private fun showLoginDialog(activity: Activity) = activity.showLoginAlert {
        bookingRouter.navigateTo(
            ActivityScreen { context ->
                restartSearchIntentProvider.createIntent(context)
            }
        )
    }

    private fun showRetryDialog() {
        bookingRouter.navigateTo(
            DialogScreen.create { showRetryErrorDialog(it) }
        )
    }

    /**
     * As with the login alert, its action starts the search again through the provider's intent.
     */
    private fun showRetryErrorDialog(it: Activity) = it.showRetryAlert {
        bookingRouter.navigateTo(
            ActivityScreen { context ->
                restartSearchIntentProvider.createIntent(context)
            }
        )
    }

    private fun showPaymentSummary() {
        // The cast throws if the summary is not Available. The total is recalculated from the
        // current tickets, paid services and selected bonuses with null as the third argument, and
        // that total is shown in the confirm dialog.
        val summary = getPaymentSummaryUseCase.summary() as PaymentSummary.Available
        val newSummary = calculatePaymentSummary(
            summary.details.tickets,
            summary.details.paidServices,
            null,
            bonusesStore.selectedBonuses()
        )
        bookingRouter.navigateTo(DialogScreen.create { activity ->
            showPriceConfirmDialog(newSummary, activity)
        })
    }

    private fun showPriceConfirmDialog(newSummary: CalculatedPaymentSummary, activity: Activity) =
        activity.showPriceConfirmAlert(
            currencyTool.format(newSummary.totalPrice),
            { onPriceConfirmed() },
            { onPriceCancelled() }
        )

    /**
     * Accepting clears the held promocode first and then pays, so the payment goes ahead without
     * it; cancelling leaves the screen.
     */
    private fun onPriceConfirmed() {
        promocodeRepo.applyPromocode(null)
        reportBookingDone()
    }

    private fun onPriceCancelled() {
        bookingRouter.exit()
    }

    private fun openOrdersScreen() {
        // The reload is dispatched before the swap, and replaceScreen puts the status fragment in
        // the place of the payment screen rather than on top of it.
        loadBooking.dispatch()
        bookingRouter.replaceScreen(
            FragmentScreen {
                BookingStatusFragment.newInstance()
            }
        )
    }

    private fun onRegionRestricted(event: BookingRequestEvent.Failed) {
        // Sign-out happens at once, while the analytics event waits for the location lookup and is
        // not sent if that lookup fails or yields nothing.
        account.signOut()
        loadUserGeo {
            analyticsEventBroker.send(
                PaymentGeoErrorEvent(
                    event.exception().message,
                    it.first,
                    it.second
                )
            )
        }
    }

    /**
     * The callback runs at most once, on the main thread, and only when a location arrives; the
     * subscription is handed to add.
     */
    private fun loadUserGeo(onLoaded: (Pair<String, String>) -> Unit) {
        add(
            loadGeoPair()
                .subscribe { pair -> onLoaded(pair!!) }
        )
    }

    // Country and region of the user's current location
    private fun loadGeoPair() = geoLocationRepository.geoFlow()
        .toMaybe()
        .onErrorComplete()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { geo ->
            geo.country.name.en to geo.city.name.en
        }

    private fun reportBookingDone() {
        // When the factory's result is a failure, getOrNull gives null, an error dialog is shown,
        // and no payment is started.
        val command = payBookingCommandFactory.create(bonusesStore.selectedBonuses()).getOrNull()
        if (command == null) {
            bookingRouter.navigateTo(
                DialogScreen.create { showBookingDoneError(it) }
            )
            return
        }

        bookingService.pay(command)
    }

    /**
     * Only the message is passed, without the exit callback that showErrorDialog gives its dialog.
     */
    private fun showBookingDoneError(it: Activity) = it.showBookingErrorDialog(
        messageResId = R.string.booking_payment_error
    )

    private fun handleBookingIssued() {
        // Assumes a booking is held. Only ISSUED, CANCELLED and POSTPROCESSING bookings open the
        // order, and any other status keeps the user on this step; the deeplink values may be null
        // and are passed on as they are.
        val booking = bookingRepository.booking()!!
        if (
            booking.status == Booking.BookingStatus.ISSUED ||
            booking.status == Booking.BookingStatus.CANCELLED ||
            booking.status == Booking.BookingStatus.POSTPROCESSING
        ) {
            bookingRouter.openOrderFromDeeplink(
                booking.id.value,
                deeplinkInfo?.oblavoReason,
                deeplinkInfo?.deeplinkSource,
                fromSource
            )
        }
    }

    private fun sendPaymentRequestEvent(event: BookingRequestEvent) {
        // Order analytics are sent only when the flow came from the orders screen and was started
        // with existing-booking params, whose token names the booking; new-booking params return
        // early.
        if (fromSource != MainFlowArgs.FromSource.ORDERS) return
        val booking = when (bookingInitializationParams) {
            is NewBookingParams -> return
            is ExistingBookingParams -> bookingInitializationParams.token
        }

        // The when covers Failed, Started and Succeeded with no else, so each request event maps
        // to exactly one analytics event.
        val analyticsEvent: AnalyticsEvent = when (event) {
            is BookingRequestEvent.Failed -> OrderPaymentErrorEvent(
                booking,
                event.exception(),
                null
            )

            is BookingRequestEvent.Started -> OrderPaymentStartedEvent(
                booking,
                null
            )

            is BookingRequestEvent.Succeeded -> OrderPaymentSuccessEvent(
                booking,
                null
            )
        }

        analyticsEventBroker.send(analyticsEvent)
    }

    private fun checkPaymentRequest() {
        // A missing itinerary, booking or available summary skips the report without notice. The
        // check's boolean result is sent as the status flag, and errors are only logged.
        val itineraryReference = itineraryRepository.itinerary() ?: return
        val order = bookingRepository.booking() ?: return
        val paymentSummary = getPaymentSummaryUseCase.summary() as? PaymentSummary.Available ?: return
        add(
            categoryStatusService
                .checkStatus(order.id)
                .subscribeBy(
                    onError = errorLogger::logException,
                    onSuccess = { sendPaymentSuccess(itineraryReference, order, paymentSummary, it) }
                )
        )
    }

    /**
     * It uses the same three guards as checkPaymentRequest, and the event carries the summary
     * total, both amounts and the action the user chose.
     */
    private fun sendPriceChangeEvent(oldPrice: Price, newPrice: Price, event: PriceChangeAction) {
        val itineraryReference = itineraryRepository.itinerary() ?: return
        val order = bookingRepository.booking() ?: return
        val paymentSummary = getPaymentSummaryUseCase.summary() as? PaymentSummary.Available ?: return
        analyticsEventBroker.send(
            PriceChangeActionEvent(
                itineraryReference,
                order,
                paymentSummary.total().price().amount,
                oldPrice.amount,
                newPrice.amount,
                event
            )
        )
    }

    /**
     * This is sent when a price dialog opens, so unlike sendPriceChangeEvent it carries no action.
     */
    private fun sendPriceUpdateEvent(oldPrice: Price, newPrice: Price) {
        val itineraryReference = itineraryRepository.itinerary() ?: return
        val order = bookingRepository.booking() ?: return
        val paymentSummary = getPaymentSummaryUseCase.summary() as? PaymentSummary.Available ?: return
        analyticsEventBroker.send(
            PriceChangedEvent(
                itineraryReference,
                order,
                paymentSummary.total().price().amount,
                oldPrice.amount,
                newPrice.amount,
            )
        )
    }

    /**
     * success is the boolean returned by the category status check for this booking.
     */
    private fun sendPaymentSuccess(
        itineraryReference: Itinerary,
        order: Booking,
        paymentSummary: PaymentSummary.Available,
        success: Boolean
    ) {
        analyticsEventBroker.send(
            PaymentCategoryStatusEvent(
                itineraryReference,
                order,
                paymentSummary.total().price().amount,
                success
            )
        )
    }
}
