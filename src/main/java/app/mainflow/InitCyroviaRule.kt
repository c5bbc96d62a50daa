/*
 * Reacts to successful booking requests by applying ancillary setup once and then reloading and
 * prepicking products. The tracker's current request state is replayed before live events from the
 * event store, and only Succeeded states are handled. Each qualifying event emits Unit. Each
 * emission triggers an offer reload with the cache invalidated, followed by prepicking, and errors
 * there are logged and dropped. Nothing runs until start() subscribes.
 */
package app.mainflow

import app.booking.request.BookingRequestTracker
import booking.app.BookingEventStore
import app.logging.ExceptionLogger
import app.ancillary.AncillaryApplier
import app.ancillary.AncillaryParams
import app.ancillary.CartProvider
import app.ancillary.Preferences
import app.booking.state.Booking
import app.booking.request.BookingRequestType
import app.booking.request.BookingRequestState
import app.checkout.ExtraServicesHolder as BookingRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.rx3.rxObservable
import ru.zenvinex.core.main.model.PassengerIndex
import travel.AgeGroup
import passenger2.PassengerAgeItem
import io.reactivex.rxjava3.disposables.Disposable

class InitCyroviaRule(
    private val bookingEventReceiver: BookingEventStore,
    private val bookingRepository: BookingRepository,
    private val loadProducts: Preferences,
    private val prepickProducts: CartProvider,
    private val errorLogger: ExceptionLogger,
    private val initBookingCyrovia: AncillaryApplier,
    private val bookingRequestStateStore: BookingRequestTracker,
) {
    /**
     * Guards initializeCyrovia so the ancillary applier runs at most once per instance, even
     * though several events can reach it.
     */
    private var started = false

    private fun initializeCyrovia() {
        if (started) {
            return
        }
        started = true

        // A booking must be present here; a null throws, and the retry in the rule logs it and
        // resubscribes.
        val booking = bookingRepository.getBooking()!!

        val travelGroup = booking.searchRequestInfo.travelGroupSize
        val ancToken = booking.ancOrderToken.value
        // size is the set's size so far, so indices run on across age groups: 2 adults, 1 child
        // and 1 infant give adults 0 and 1, child 2, infant 3.
        val preferences = buildSet {
            repeat(travelGroup.adults) { add(PassengerAgeItem(PassengerIndex(size), AgeGroup.ADULT)) }
            repeat(travelGroup.childCount) { add(PassengerAgeItem(PassengerIndex(size), AgeGroup.CHILD)) }
            repeat(travelGroup.infantCount) { add(PassengerAgeItem(PassengerIndex(size), AgeGroup.INFANT)) }
        }
        initBookingCyrovia.apply(AncillaryParams(ancToken, preferences))
    }

    /**
     * Each Unit sent below is flatMapped into loadOffers then prepickProducts; a failure there is
     * logged and ends only that inner run, not the rule, and share lets all subscribers use one
     * upstream subscription.
     */
    private val rule = rxObservable<Unit> {
        bookingEventReceiver
            .flow
            // replay the current request state before listening to new events
            .onStart { bookingRequestStateStore.state?.let { emit(it) } }
            .onEach { requestState ->
                if (requestState !is BookingRequestState.Succeeded) {
                    return@onEach
                }
                when (requestState.requestType) {
                    BookingRequestType.BOOKING_CREATE,
                    BookingRequestType.PAYMENT,
                    BookingRequestType.CANCEL_PAYMENT,
                    BookingRequestType.CHECKING -> Unit
                    // Fare search and seat reservation always trigger a product reload, after
                    // ancillary setup if it has not run yet.
                    BookingRequestType.SEARCH_FARE, BookingRequestType.RESERVE_SEATS -> {
                        initializeCyrovia()
                        send(Unit)
                    }
                    // A loaded booking gets ancillary setup, but products reload only while it is
                    // in a preparing status; with no booking the event is skipped.
                    BookingRequestType.LOAD -> {
                        val booking = bookingRepository.getBooking() ?: return@onEach
                        initializeCyrovia()
                        if (isBookingPreparing(booking.bookingStatus)) {
                            send(Unit)
                        }
                    }
                }
            }
            // log the failure and keep listening
            .retry { e ->
                errorLogger.logException(e)
                // Returning true resubscribes on every error, which also replays the current
                // request state through onStart again.
                true
            }
            .collect()
    }
        .flatMap { loadProducts.loadOffers(invalidateCache = true).ignoreElement().andThen(prepickProducts()).doOnError { e -> errorLogger.logException(e) }.onErrorComplete().toObservable<Unit>() }
        .share()

    /**
     * Each call adds a subscriber to the shared rule.
     */
    fun start(): Disposable = rule.subscribe()

    /**
     * The when is exhaustive, so a new booking status must be classified here before this
     * compiles.
     */
    private fun isBookingPreparing(bookingStatus: Booking.BookingStatus): Boolean =
        when (bookingStatus) {
            Booking.BookingStatus.SEATS_RESERVED,
            Booking.BookingStatus.FARE_FOUND,
            Booking.BookingStatus.RESERVING_SEATS_FAULT -> true
            Booking.BookingStatus.CREATED,
            Booking.BookingStatus.SEARCHING_FARE_FAULT,
            Booking.BookingStatus.BOOKING_FAULT,
            Booking.BookingStatus.BOOKED,
            Booking.BookingStatus.PAYMENT_FAULT,
            Booking.BookingStatus.ISSUING,
            Booking.BookingStatus.ISSUING_FAULT,
            Booking.BookingStatus.ISSUED,
            Booking.BookingStatus.CANCELLED,
            Booking.BookingStatus.PAYMENT_COMPLETED,
            Booking.BookingStatus.POSTPROCESSING -> false
        }
}
