/*
 * Listens to booking request events and posts matching analytics events for three request types:
 * booking creation, fare search and seat reservation. A Completable collects the event flow into
 * an Rx observable, dispatches each item, resubscribes on error and is shared, so concurrent
 * subscribers use one collection. Nothing is collected until getSubscription is called, and
 * disposing the returned handle stops listening. Each sender maps the Started, Succeeded or Failed
 * state to its own event. It reads the itinerary and booking from holders that must be non-null
 * wherever they are read.
 */
package app.submit.errors

import analytics.booking.PreBookingErrorEvent
import analytics.booking.PreBookingStartEvent
import analytics.booking.PreBookingSuccessEvent
import analytics.booking.ReserveSeatsErrorEvent
import analytics.booking.ReserveSeatsStartEvent
import analytics.booking.ReserveSeatsSuccessEvent
import analytics.booking.SearchFareErrorEvent
import analytics.booking.SearchFareStartEvent
import analytics.booking.SearchFareSuccessEvent
import app.analytics.events2.EventBus
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestType
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import booking.app.BookingEventStore
import kotlinx.coroutines.rx3.rxObservable
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import io.reactivex.rxjava3.core.Completable
import search.params.SearchVariantBase
import io.reactivex.rxjava3.disposables.Disposable

class Step1AnalyticsPolicy(
    private val bookingRepo: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    eventReceiver: BookingEventStore,
    private val analyticsEventBroker: EventBus,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
) {
    // Re-emits the received booking events as an Rx stream and turns them into analytics events
    private val rule: Completable = rxObservable {
        // collect suspends for as long as the flow runs, and each item is pushed into the
        // observable with send.
        eventReceiver.events.collect { send(it) }
    }.doOnNext { dispatchEvent(it) }.retry().share().ignoreElements()

    /**
     * Only BookingRequestState items are handled, and other variants and request types are
     * dropped. The checks are separate ifs, but each event has a single requestType, so at most
     * one sender runs.
     */
    private fun dispatchEvent(event: SearchVariantBase) {
        if (event is BookingRequestState) {
            if (event.requestType == BookingRequestType.BOOKING_CREATE) {
                sendBookingCreated(event)
            }
            if (event.requestType == BookingRequestType.SEARCH_FARE) {
                sendSearchFare(event)
            }
            if (event.requestType == BookingRequestType.RESERVE_SEATS) {
                sendReserveSeats(event)
            }
        }
    }

    /**
     * The start event carries no data, success adds the itinerary and booking, and failure passes
     * only the reason.
     */
    private fun sendBookingCreated(event: BookingRequestState) {
        val eventToSend = when (event) {
            is BookingRequestState.Started -> PreBookingStartEvent()
            is BookingRequestState.Succeeded -> PreBookingSuccessEvent(
                itineraryRepository.baggage!!,
                bookingRepo.extras!!
            )
            is BookingRequestState.Failed -> PreBookingErrorEvent(event.reason)
        }
        analyticsEventBroker.post(eventToSend)
    }

    /**
     * Every state here reads the itinerary and booking, so a null holder throws even for Started.
     * Only success adds the total, using 0 when the summary is unavailable.
     */
    private fun sendSearchFare(event: BookingRequestState) {
        val eventToSend = when (event) {
            is BookingRequestState.Started -> SearchFareStartEvent(
                itineraryRepository.baggage!!,
                bookingRepo.extras!!
            )
            is BookingRequestState.Succeeded -> SearchFareSuccessEvent(
                itineraryRepository.baggage!!,
                bookingRepo.extras!!,
                when (val paymentSummary = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> paymentSummary.total.price.amount
                    CartSummaryState.Unavailable -> 0L
                }
            )
            is BookingRequestState.Failed -> SearchFareErrorEvent(
                itineraryRepository.baggage!!,
                bookingRepo.extras!!,
                event.reason
            )
        }
        analyticsEventBroker.post(eventToSend)
    }

    /**
     * The holders and the total are read once before branching, so all three states need non-null
     * holders. Here an unavailable summary gives a null price, and the whole price object is
     * passed rather than its amount.
     */
    private fun sendReserveSeats(event: BookingRequestState) {
        val booking = bookingRepo.extras!!
        val itinerary = itineraryRepository.baggage!!
        val totalPrice = when (val paymentSummary = getPaymentSummaryUseCase.buildSummary()) {
            is CartSummaryState.Available -> paymentSummary.total.price
            CartSummaryState.Unavailable -> null
        }
        val eventToSend = when (event) {
            is BookingRequestState.Started -> ReserveSeatsStartEvent(
                booking = booking,
                itinerary = itinerary,
                orderTotal = totalPrice
            )
            is BookingRequestState.Succeeded -> ReserveSeatsSuccessEvent(
                booking = booking,
                itinerary = itinerary,
                orderTotal = totalPrice
            )
            is BookingRequestState.Failed -> ReserveSeatsErrorEvent(
                booking = booking,
                itinerary = itinerary,
                orderTotal = totalPrice,
                errorInfo = event.reason
            )
        }
        analyticsEventBroker.post(eventToSend)
    }

    /**
     * Each call subscribes to the shared stream. The caller owns the returned Disposable and must
     * dispose it to stop collection.
     */
    fun getSubscription(): Disposable {
        return rule.subscribe()
    }
}
