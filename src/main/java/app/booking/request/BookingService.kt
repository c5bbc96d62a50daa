/*
 * Runs each booking request (create, load, seat reservation, fare search, promocode, payment,
 * payment-status polling and payment cancellation) as a fire-and-forget coroutine on one shared
 * scope. Most requests follow the same path: they mark the request as started in the tracker, call
 * a single use case, and on failure record the error. On success they refresh a set of holders
 * before marking the request as succeeded. Incoming booking events drive follow-up work and are
 * forwarded to every watcher. Calling dispose cancels the scope, so nothing launched afterwards
 * runs.
 */
package app.booking.request

import app.booking.passenger2.BookingDraft
import app.booking.passenger2.BookingHandler as PassengerBookingHandler
import app.booking.request.BookingRequestType.BOOKING_CREATE
import app.booking.request.BookingRequestType.CANCEL_PAYMENT
import app.booking.request.BookingRequestType.CHECKING
import app.booking.request.BookingRequestType.LOAD
import app.booking.request.BookingRequestType.PAYMENT
import app.booking.request.BookingRequestType.RESERVE_SEATS
import app.booking.request.BookingRequestType.SEARCH_FARE
import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.InsuranceHolder
import app.checkout.PassengerHolder
import app.checkout.PromocodeHolder
import app.checkout.RecordIndexHolder
import app.checkout.SeatMapHolder
import app.checkout.TicketStateHolder
import app.logging.AppLogger
import app.payment.PaymentStatus
import app.payment.PaymentStatusProvider
import app.promocode.PromocodeVerificationFailed
import app.booking.state.Booking.BookingStatus
import app.booking.state.BookingCreated
import app.booking.state.SeatsReserved
import booking.BookingCommand
import booking.BookingHandler
import booking.app.BookingEventStore
import booking.app.BookingEventStoreHandler
import booking.token.BookingFetcher
import booking.token.BookingParamsResolver
import booking.token.BookingTokenRequest
import booking2.BookingTokenSource
import booking3.CancelBookingUseCase
import booking3.ConfirmBookingCommand
import booking3.ConfirmBookingUseCase
import payment.PaymentRepository
import result.Result
import service.SbpBanksService
import promo.model.PromocodeRepository
import promo.model.PromocodeResult
import ru.zenvinex.booking.domain.BookingException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds

/**
 * The event store and the dispatcher are plain constructor parameters, not properties. They are
 * used only while building the scope and the collectors in init.
 */
class BookingService internal constructor(
    private val bookingCreateService: BookingHandler,
    private val updateAvailableSbpBanksService: SbpBanksService,
    private val bookingFareSearchService: BookingTokenSource,
    private val reservingSeatsService: PassengerBookingHandler,
    private val payForBookingService: ConfirmBookingUseCase,
    private val cancelPaymentForBookingService: CancelBookingUseCase,
    private val checkingService: PaymentStatusProvider,
    private val bookingLoadService: BookingFetcher,
    private val validatePromocodeService: PromocodeRepository,
    private val bookingRepo: ExtraServicesHolder,
    private val itineraryRepo: BaggageHolder,
    private val aviaFaresRepo: TicketStateHolder,
    private val contactDetailsRepo: SeatMapHolder,
    private val paymentRepo: PaymentRepository,
    private val quoteDetailsRepo: FareHolder,
    private val insurancesRepo: InsuranceHolder,
    private val vipProductRepo: PassengerHolder,
    private val passengersGroupRepo: CurrencyHolder,
    private val promocodeRepo: PromocodeHolder,
    private val logger: AppLogger,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val bookingEventSender: BookingEventStoreHandler,
    private val loadBookingCommandFactory: BookingParamsResolver,
    private val rzdAppliedSeatRepository: RecordIndexHolder,
    eventReceiver: BookingEventStore,
    private val bookingEventWatchers: Set<BookingEventListener>,
    computationDispatcher: CoroutineDispatcher,
) {
    // Catches any exception that escapes a coroutine launched in the scope and records it through
    // the logger, so one failed request is logged rather than thrown further.
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    // SupervisorJob keeps one failed child from cancelling its siblings. A failure in one request
    // therefore leaves the event collectors, the polling loop and other requests running.
    private val scope = CoroutineScope(
        context = SupervisorJob() + computationDispatcher + exceptionHandler,
    )

    // Holds the single current polling loop. startChecking cancels the previous loop before
    // storing a new one, so at most one poll runs through this field.
    private var checkingJob: Job? = null

    init {
        // The first collector only logs the simple class name of every event it receives.
        scope.launch {
            eventReceiver.flow.collect {
                logger.log("Booking event received ${it::class.simpleName}")
            }
        }
        // This second, independent collector of the same flow reacts to events and fans them out
        // to watchers.
        scope.launch {
            eventReceiver.flow.collect { event ->
                when (event) {
                    is BookingCreated -> {
                        // searchFares launches its own coroutine, so this call returns at once and
                        // the collector moves on to the next event without waiting for the fare
                        // search.
                        searchFares()
                    }
                    is SeatsReserved -> {
                        // The SBP bank refresh runs in its own coroutine with the cache
                        // invalidated, so the collector is not held up while it runs.
                        scope.launch {
                            updateAvailableSbpBanksService.execute(invalidateCache = true)
                        }
                    }
                    else -> { /* Ignore */ }
                }

                // Every event reaches each watcher, including created and reserved events. Each
                // watcher runs in its own coroutine, so a slow watcher delays neither the others
                // nor the collector, and no order between watchers is fixed.
                bookingEventWatchers.forEach {
                    scope.launch {
                        it.onEvent(event)
                    }
                }
            }
        }
    }

    // On success, baggage and extras are refreshed before the succeeded state is set. Observers
    // that react to succeeded can then read the updated holders.
    fun create(command: BookingCommand) {
        scope.launch {
            bookingRequestStateStore.setState(BOOKING_CREATE.started())
            when (val result = bookingCreateService.handle(command)) {
                is Result.Failure -> {
                    val exception = result.exception as BookingException
                    bookingRequestStateStore.setState(BOOKING_CREATE.failed(exception))
                    logger.recordException(exception)
                }

                is Result.Success -> {
                    itineraryRepo.refreshBaggage()
                    bookingRepo.refreshExtras()
                    bookingRequestStateStore.setState(BOOKING_CREATE.succeeded())
                }
            }
        }
    }

    // No tracker state is set here. An error is only logged, a rejection is published as a
    // PromocodeVerificationFailed event carrying the entered text and the reason, and only a
    // success stores the promocode.
    fun applyPromocode(promocodeText: String) {
        scope.launch {
            when (val result = validatePromocodeService.checkPromocode(promocodeText)) {
                is PromocodeResult.Error -> logger.recordException(result.cause)
                is PromocodeResult.Rejected -> {
                    bookingEventSender.send(
                        PromocodeVerificationFailed(
                            promocodeText = promocodeText,
                            reason = result.reason,
                        ),
                    )
                }
                is PromocodeResult.Success -> {
                    promocodeRepo.applyPromocode(result.promocode)
                }
            }
        }
    }

    // Success refreshes the widest set of holders, because a freshly loaded booking replaces
    // everything. Stored payment data is cleared and extras are refreshed last, just before the
    // succeeded state.
    internal fun load(loadBookingCommand: BookingTokenRequest) {
        scope.launch {
            bookingRequestStateStore.setState(LOAD.started())
            when (val result = bookingLoadService.fetchBooking(loadBookingCommand)) {
                is Result.Failure -> {
                    val exception = result.exception as BookingException
                    bookingRequestStateStore.setState(LOAD.failed(exception))
                    logger.recordException(exception)
                }

                is Result.Success -> {
                    itineraryRepo.refreshBaggage()
                    contactDetailsRepo.refreshSeatMap()
                    aviaFaresRepo.refreshTicketState()
                    quoteDetailsRepo.refreshFare()
                    passengersGroupRepo.refreshCurrency()
                    insurancesRepo.refreshInsurances()
                    vipProductRepo.refreshPassengers()
                    rzdAppliedSeatRepository.refreshRecords()
                    paymentRepo.clear()
                    bookingRepo.refreshExtras()
                    bookingRequestStateStore.setState(LOAD.succeeded())
                }
            }
        }
    }

    // The success path refreshes the same holders as load, except baggage and ticket state.
    fun reserveSeats(command: BookingDraft) {
        scope.launch {
            bookingRequestStateStore.setState(RESERVE_SEATS.started())
            when (val result = reservingSeatsService.execute(command)) {
                is Result.Failure -> {
                    val exception = result.exception as BookingException
                    bookingRequestStateStore.setState(RESERVE_SEATS.failed(exception))
                    logger.recordException(exception)
                }

                is Result.Success -> {
                    contactDetailsRepo.refreshSeatMap()
                    passengersGroupRepo.refreshCurrency()
                    quoteDetailsRepo.refreshFare()
                    insurancesRepo.refreshInsurances()
                    vipProductRepo.refreshPassengers()
                    paymentRepo.clear()
                    rzdAppliedSeatRepository.refreshRecords()
                    bookingRepo.refreshExtras()
                    bookingRequestStateStore.setState(RESERVE_SEATS.succeeded())
                }
            }
        }
    }

    // Also triggered by every BookingCreated event received in init.
    fun searchFares() {
        scope.launch {
            val booking = bookingRepo.extras
            // When the extras are null or the status is anything but CREATED, the coroutine
            // returns without setting any tracker state, so no fare search is recorded at all.
            if (booking?.bookingStatus != BookingStatus.CREATED) return@launch

            bookingRequestStateStore.setState(SEARCH_FARE.started())
            when (val result = bookingFareSearchService.fetchToken()) {
                is Result.Failure -> {
                    val exception = result.exception as BookingException
                    bookingRequestStateStore.setState(SEARCH_FARE.failed(exception))
                    logger.recordException(exception)
                }

                is Result.Success -> {
                    itineraryRepo.refreshBaggage()
                    aviaFaresRepo.refreshTicketState()
                    bookingRepo.refreshExtras()
                    bookingRequestStateStore.setState(SEARCH_FARE.succeeded())
                }
            }
        }
    }

    // Cancels any running poll first, so calling this twice leaves only the newer loop active.
    fun startChecking() {
        checkingJob?.cancel()
        checkingJob = scope.launch {
            bookingRequestStateStore.setState(CHECKING.started())
            // Polls the payment status until it leaves the in-progress states
            do {
                when (val result = checkingService.fetchPaymentStatus()) {
                    is Result.Failure -> {
                        // A failed poll sets the failed state but does not end the loop. It
                        // retries after 5 seconds, and the state stays failed until a later poll
                        // reaches a final status.
                        val exception = result.exception as BookingException
                        bookingRequestStateStore.setState(CHECKING.failed(exception))
                        logger.recordException(exception)
                        delay(5.seconds)
                    }

                    is Result.Success -> {
                        // Each successful poll clears payment data and refreshes extras before the
                        // status is inspected.
                        paymentRepo.clear()
                        bookingRepo.refreshExtras()
                        val status = result.value
                        // Only Issuing and PaymentCompleted keep polling. For example, Issuing
                        // waits 5 seconds and polls again, while any other status is treated as
                        // final.
                        val isFinalPaymentStatus = status !is PaymentStatus.Issuing &&
                            status !is PaymentStatus.PaymentCompleted
                        if (isFinalPaymentStatus) {
                            bookingRequestStateStore.setState(CHECKING.succeeded())
                            // Leaves the do-while loop, which otherwise runs until the job is
                            // cancelled.
                            break
                        }
                        delay(5.seconds)
                    }
                }
            } while (true)
        }
    }

    // Only cancels the job. The tracker keeps whatever CHECKING state was set last.
    fun stopChecking() {
        checkingJob?.cancel()
    }

    fun pay(command: ConfirmBookingCommand) {
        scope.launch {
            // Polling starts before the payment request, so the status is tracked while the
            // payment runs.
            startChecking()
            bookingRequestStateStore.setState(PAYMENT.started())
            when (val result = payForBookingService.execute(command)) {
                is Result.Failure -> {
                    // A failed payment stops polling at once.
                    stopChecking()
                    val exception = result.exception as BookingException
                    bookingRequestStateStore.setState(PAYMENT.failed(exception))
                    logger.recordException(exception)
                }

                is Result.Success -> {
                    contactDetailsRepo.refreshSeatMap()
                    aviaFaresRepo.refreshTicketState()
                    passengersGroupRepo.refreshCurrency()
                    quoteDetailsRepo.refreshFare()
                    insurancesRepo.refreshInsurances()
                    vipProductRepo.refreshPassengers()
                    rzdAppliedSeatRepository.refreshRecords()
                    paymentRepo.clear()
                    bookingRepo.refreshExtras()
                    bookingRequestStateStore.setState(PAYMENT.succeeded())
                    // Polling stops early only when the refreshed booking is already ISSUED.
                    // Otherwise it continues until a final payment status is seen.
                    if (bookingRepo.extras?.bookingStatus == BookingStatus.ISSUED) {
                        stopChecking()
                    }
                }
            }
        }
    }

    // Returns the Job so a caller can wait for the cancellation request.
    fun cancelPayment(): Job {
        return scope.launch {
            bookingRequestStateStore.setState(CANCEL_PAYMENT.started())
            when (val result = cancelPaymentForBookingService.execute()) {
                is Result.Failure -> {
                    val exception = result.exception as BookingException
                    bookingRequestStateStore.setState(CANCEL_PAYMENT.failed(exception))
                    logger.recordException(exception)
                }

                is Result.Success -> {
                    bookingRequestStateStore.setState(CANCEL_PAYMENT.succeeded())
                    // load launches its own coroutine in the scope, so the returned Job can
                    // complete before the reload finishes.
                    load(loadBookingCommandFactory.resolve().getOrThrow())
                }
            }
        }
    }

    // Cancels the whole scope, including both event collectors and any polling loop. The scope is
    // not recreated, so the service cannot be reused afterwards.
    fun dispose() {
        scope.cancel("disposing booking")
    }

    // An inner class, so it can reach the outer logger. It registers under the
    // CoroutineExceptionHandler key, which is where coroutines look up the handler in their
    // context.
    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            logger.recordException(exception)
        }
    }
}
