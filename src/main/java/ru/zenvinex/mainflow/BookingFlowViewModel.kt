/*
 * Turns the stream of booking request events into navigation. Each failed request maps its reason
 * to a dialog or a router action, and each successful load maps the stored booking's status to a
 * screen. The init block bridges the event flow into an Rx observable, replays the tracker's
 * current state to every new subscription, and handles events on the Android main thread.
 * handleSuccess publishes step and payment screens through stateLiveData, while other outcomes go
 * straight to the router. Both handlers read the booking from bookingRepository.extras when they
 * run, not from the event.
 */
package ru.zenvinex.mainflow

import account.AccountView
import booking.analytics.GeoLocationAnalyticsTracker
import app.fragment.BaseViewModel
import booking.app.BookingEventStore
import app.booking.state.Booking
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.request.BookingService
import androidx.appcompat.app.AlertDialog
import app.navigation6.DialogScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx2.rxObservable
import app.logging.ExceptionLogger
import app.navigation3.OrderNavigator
import app.navigation3.ScreenFactory
import checkout.Direction as PaymentFlowHandlers
import app.checkout.ExtraServicesHolder
import routing.Screen
import search.params.SearchVariantBase as BookingEvent
import ru.zenvinex.booking.domain.BookingException
import app.dialog2.DialogType
import app.dialog2.SingleLiveEvent
import dialog.createTypedDialog
import app.booking.load.BookingRepositoryDispatcher
import app.locale2.Connectivity
import app.locale2.DateUtils
import java.util.Date

/**
 * deeplinkInfo may be null. In that case navigateWithToken passes a null reason and source, and
 * handleSuccess falls back to the second step for a reserved booking.
 */
internal class BookingFlowViewModel(
    private val router: OrderNavigator,
    bookingEventReceiver: BookingEventStore,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val errorLogger: ExceptionLogger,
    private val account: AccountView,
    private val bookingFlowAnalytics: GeoLocationAnalyticsTracker,
    private val deeplinkInfo: MainFlowDestination.BookingDestination.DeeplinkInfo?,
    private val bookingRepository: ExtraServicesHolder,
    private val connectivityMonitor: Connectivity,
    private val reloadBookingUseCase: BookingRepositoryDispatcher,
    private val fromSource: MainFlowDestination.BookingDestination.FromSource?,
    private val bookingService: BookingService,
    private val bookingScreens: PaymentFlowHandlers,
) : BaseViewModel() {

    /**
     * Carries the screen chosen by handleSuccess for a loaded booking. Failures and final statuses
     * never set it and use the router instead.
     */
    val stateLiveData = SingleLiveEvent<Screen>()

    init {
        // The subscription is handed to add from BaseViewModel. doOnError logs each error and
        // retry() resubscribes, which reruns the rxObservable block and so replays the current
        // request state again. An error therefore never ends the stream.
        add(
            rxObservable<BookingEvent> {
                // Store events are forwarded with send in flow order, so the replayed current
                // state reaches processEvent before any new event.
                bookingEventReceiver
                    .events
                    .onSubscription {
                        // Replay the current request state to the new subscriber first
                        bookingRequestStateStore.currentState?.let { emit(it) }
                    }
                    .collect { send(it) }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::processEvent)
                .doOnError(errorLogger::logException)
                .retry()
                .subscribe()
        )
    }

    /**
     * A null expiration date counts as not expired. For example, an expirationDate one minute
     * before now gives true, so handleSuccess opens the order by token instead of a step screen.
     */
    private fun isBookingExpired(booking: Booking) =
        booking.expirationDate?.let { DateUtils.isBefore(it, Date()) } ?: false

    /**
     * Both deeplink fields are null without deeplinkInfo. The token is null when the
     * PaymentStarted dialog runs with no booking stored.
     */
    private fun navigateWithToken(token: String?) {
        val oblavoReason = deeplinkInfo?.oblavoReason
        router.openOrderFromDeeplink(token, oblavoReason, deeplinkInfo?.deeplinkSource, fromSource)
    }

    private fun handleFailure(fail: BookingRequestState.Failed) {
        // While offline every failure is dropped here, before its reason is read, so no dialog is
        // shown, including the no-internet one.
        if (!connectivityMonitor.isConnected) return
        when (val reason = fail.reason.reason) {
            BookingException.Reason.Ignored,
            BookingException.Reason.Cancelled -> {
                // For Ignored or Cancelled, the confirm dialog's action restarts the whole flow.
                router.showDialog(bookingScreens.createConfirmHandler {
                    router.restartFlow()
                })
                return
            }
            is BookingException.Reason.ClassifiedError -> {
                router.showDialog(
                    bookingScreens.createDefaultHandler {
                        // The root cause is checked only when the user acts on the dialog:
                        // CREATE_FROM_ISS restarts the flow and UNCLASSIFIED restarts the search.
                        when (reason.rootCause) {
                            BookingException.Reason.RootCause.CREATE_FROM_ISS -> router.restartFlow()
                            BookingException.Reason.RootCause.UNCLASSIFIED -> router.restartSearch()
                        }
                    }
                )
                return
            }
            BookingException.Reason.SessionExpired -> {
                // An expired session clears account data and reports the failure message, or an
                // empty string when it is null. No dialog is shown.
                account.clearData()
                bookingFlowAnalytics.subscribeWithMessage(fail.reason.message.orEmpty())
                return
            }
            BookingException.Reason.NotFound,
            BookingException.Reason.Expired -> {
                // NotFound and Expired act only for a failed seat reservation: the flow is closed
                // first, then the confirm dialog offers a restart. For any other request type they
                // are ignored.
                if (fail.requestType == BookingRequestType.RESERVE_SEATS) {
                    router.closeFlow()
                    router.showDialog(bookingScreens.createConfirmHandler {
                        router.restartFlow()
                    })
                }
                return
            }
            BookingException.Reason.NoInternet -> {
                router.showDialog(bookingScreens.createNoInternetHandler())
                return
            }
            is BookingException.Reason.SeatsReservationFailed -> {
                router.showDialog(DialogScreen.create { activity ->
                    activity.createTypedDialog(DialogType.RESERVING_SEATS) {
                        // Retrying reserves the same seats that the failed reservation carried in
                        // its reason.
                        bookingService.reserveSeats(reason.seats)
                    }
                })
                return
            }
            BookingException.Reason.NoSeatsAvailable -> {
                router.showDialog(DialogScreen.create { activity ->
                    activity.createTypedDialog(DialogType.NO_SEATS_AVAILABLE) {
                        router.restartFlow()
                    }
                })
                return
            }
            BookingException.Reason.TicketTimeout -> {
                router.showDialog(bookingScreens.createTicketTimeoutHandler { router.openProfile() })
                return
            }
            is BookingException.Reason.PaymentStarted -> {
                router.showDialog(bookingScreens.createPaymentStartedHandler {
                    // The booking is read when the dialog action runs, not when the failure
                    // arrived, so a missing booking passes a null token.
                    val booking = bookingRepository.extras
                    navigateWithToken(booking?.bookingToken?.value)
                })
                return
            }
            is BookingException.Reason.ServerError -> {
                // Closing the server-error dialog dispatches a booking reload, while the chat
                // action opens the main screen.
                router.showDialog(bookingScreens.createServerErrorHandler(
                    onOpenChat = { router.openMainScreen() },
                    onClose = { reloadBookingUseCase.dispatch() }
                ))
                return
            }
            is BookingException.Reason.ProcessFailed -> {
                // Branches on the request type carried by the reason, not on fail.requestType. Any
                // type other than RESERVE_SEATS or PAYMENT shows nothing.
                when (reason.requestType) {
                    BookingRequestType.RESERVE_SEATS -> {
                        router.showDialog(
                            bookingScreens.createSubmitHandler {
                                router.restartFlow()
                            })
                        return
                    }
                    BookingRequestType.PAYMENT -> {
                        router.showDialog(
                            bookingScreens.createAlreadyCompletedHandler {
                                router.openProfile()
                            })
                        return
                    }
                    else -> return
                }
            }
            BookingException.Reason.PassengersError,
            BookingException.Reason.MiddleNameIsEmpty -> {
                // The reservation refused the passengers: the flow goes back from the second step's
                // loader to the first step, which tells the refusal over the passengers to correct.
                router.exit()
                router.showDialog(DialogScreen.create { activity ->
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.operation_failed_title)
                        .setMessage(fail.reason.message)
                        .setPositiveButton(R.string.close, null)
                        .create()
                })
                return
            }
            // These reasons, and any not listed above, end the handler with no dialog or
            // navigation.
            BookingException.Reason.Timeout,
            BookingException.Reason.Duplicate,
            is BookingException.Reason.Forbidden,
            BookingException.Reason.Conflict,
            BookingException.Reason.Unavailable,
            BookingException.Reason.Fatal,
            BookingException.Reason.Rejected,
            BookingException.Reason.Other -> return
            else -> return
        }
    }

    private fun processEvent(event: BookingEvent) {
        // Events that are neither Failed nor Succeeded pass through without any effect.
        if (event is BookingRequestState.Failed) {
            handleFailure(event)
        }
        if (event is BookingRequestState.Succeeded) {
            handleSuccess(event)
        }
    }

    private fun handleSuccess(success: BookingRequestState.Succeeded) {
        // Only LOAD successes navigate. A success of another request type, or no stored booking,
        // leaves the current screen unchanged.
        if (success.requestType != BookingRequestType.LOAD) return
        val booking = bookingRepository.extras ?: return
        when (booking.status) {
            Booking.BookingStatus.CREATED,
            Booking.BookingStatus.SEARCHING_FARE_FAULT,
            Booking.BookingStatus.FARE_FOUND,
            Booking.BookingStatus.RESERVING_SEATS_FAULT -> {
                // Statuses before seats are reserved, including a failed seat reservation, reopen
                // the first step.
                stateLiveData.value = ScreenFactory.step1Screen()
            }
            Booking.BookingStatus.SEATS_RESERVED, Booking.BookingStatus.BOOKING_FAULT -> {
                // A booking that is past its expiration opens the order by token. Otherwise the
                // deeplink target decides: it defaults to STEP_2 when there is no deeplink or
                // target, and only STEP_1 selects the first step.
                if (isBookingExpired(booking)) {
                    navigateWithToken(booking.bookingToken.value)
                } else {
                    val screen =
                        deeplinkInfo?.targetScreen ?: MainFlowDestination.BookingDestination.DeeplinkInfo.TargetScreen.STEP_2
                    if (screen == MainFlowDestination.BookingDestination.DeeplinkInfo.TargetScreen.STEP_1) {
                        stateLiveData.value = ScreenFactory.step1Screen()
                    } else {
                        stateLiveData.value = ScreenFactory.step2Screen()
                    }
                }
            }
            Booking.BookingStatus.BOOKED,
            Booking.BookingStatus.PAYMENT_FAULT,
            Booking.BookingStatus.ISSUING_FAULT,
            Booking.BookingStatus.ISSUING,
            Booking.BookingStatus.PAYMENT_COMPLETED -> {
                // Bookings from booked through issuing, including payment and issuing faults, show
                // the payment screen.
                stateLiveData.value = ScreenFactory.paymentScreen()
            }
            Booking.BookingStatus.ISSUED,
            Booking.BookingStatus.CANCELLED,
            Booking.BookingStatus.POSTPROCESSING -> {
                // Issued, cancelled or postprocessing bookings skip the step screens and open the
                // order by its token.
                navigateWithToken(booking.bookingToken.value)
            }
        }
    }
}
