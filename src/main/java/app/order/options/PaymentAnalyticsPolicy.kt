/*
 * Turns booking request states into analytics events posted on the event bus. Nothing happens
 * until subscribe() is called; then states from the booking event store, preceded by the tracker's
 * current state, pass through handleEvent, which routes PAYMENT requests to handlePaymentEvent and
 * CHECKING requests to handleCheckingEvent. Each send method reads the current baggage, extras,
 * payment selection, price summary, cart, insurances, passengers and promocode from the holders
 * and posts one event built from them. Both success paths consult the payment status, and the
 * bookingCompleteSent flag keeps ThanksPaymentSuccess to one post per instance.
 */
package app.order.options

import app.analytics.booking.CheckingErrorEvent
import app.analytics.booking.CheckingStartEvent
import app.analytics.booking.CheckingSuccessEvent
import app.analytics.booking.PaymentErrorEvent
import app.analytics.booking.ThanksPaymentStart
import app.analytics.booking.ThanksPaymentSuccess
import app.analytics.events2.EventBus
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.cart.ProductCart
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import app.checkout.PassengerHolder
import app.checkout.PromocodeHolder
import booking.app.BookingEventStore
import booking.core.CartRepository
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.rxObservable
import payment.PaymentRepository
import payment2.PaymentSelection
import payment2.PaymentStatus
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import ru.zenvinex.booking.domain.BookingException
import search.params.SearchVariantBase

/**
 * eventReceiver and bookingRequestStateStore are used only to build cachedEvents; the other
 * dependencies are read again on every event, so the values they hold when a state arrives are
 * what get reported.
 */
class PaymentAnalyticsPolicy(
    private val itineraryRepository: BaggageHolder,
    eventReceiver: BookingEventStore,
    bookingRequestStateStore: BookingRequestTracker,
    private val analyticsEventBroker: EventBus,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val bookingRepository: ExtraServicesHolder,
    private val cartRepository: CartRepository,
    private val paymentRepository: PaymentRepository,
    private val insurancesRepository: InsuranceHolder,
    private val vipProductRepository: PassengerHolder,
    private val promocodeRepository: PromocodeHolder,
) {

    /**
     * Guard for sendFinalEvent; it is never reset, so this instance reports at most one completed
     * payment.
     */
    private var bookingCompleteSent = false
    /**
     * Cold pipeline built once: handleEvent runs on each state as a side effect, retry()
     * resubscribes after any error, which re-runs onStart and so re-delivers the tracker's current
     * state, share() lets several subscribe() calls share one upstream collection, and
     * ignoreElements() yields a Completable because only the side effects matter.
     */
    private val cachedEvents = rxObservable<SearchVariantBase> {
        eventReceiver.events
            // Each new subscriber first gets the current booking request state, if any.
            .onStart { bookingRequestStateStore.getState()?.let { emit(it) } }
            .collect { send(it) }
    }
        .doOnNext { handleEvent(it) }
        .retry()
        .share()
        .ignoreElements()

    private fun sendFailureEvent(reason: BookingException) {
        // A missing value here, or a summary that is not Available, ends the method without
        // posting; every sender below repeats this guard.
        val baggage = itineraryRepository.getBaggage() ?: return
        val extras = bookingRepository.getExtras() ?: return
        val paymentOption = paymentRepository.getPaymentSelection() ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val cart = cartRepository.cartItemsStore().value as ProductCart
        val insurance = insurancesRepository.getInsurances()
        val vipProduct = vipProductRepository.getPassengers()
        val promocode = promocodeRepository.getPromocode()
        // Only the numeric amount of the summary price is reported, and the failure reason is
        // passed through unchanged.
        analyticsEventBroker.post(
            CheckingErrorEvent(
                baggage,
                extras,
                summary.priceInfo.price.amount,
                paymentOption,
                promocode,
                cart,
                insurance,
                vipProduct,
                reason,
            ),
        )
    }

    /**
     * Posts CheckingStartEvent; called for the Started state of a CHECKING request.
     */
    private fun sendPaymentSuccessEvent() {
        val baggage = itineraryRepository.getBaggage() ?: return
        val extras = bookingRepository.getExtras() ?: return
        val paymentOption = paymentRepository.getPaymentSelection() ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val cart = cartRepository.cartItemsStore().value as ProductCart
        val insurance = insurancesRepository.getInsurances()
        val vipProduct = vipProductRepository.getPassengers()
        val promocode = promocodeRepository.getPromocode()
                analyticsEventBroker.post(
            CheckingStartEvent(
                baggage,
                extras,
                summary.priceInfo.price.amount,
                paymentOption,
                promocode,
                cart,
                insurance,
                vipProduct,
            ),
        )
    }

    /**
     * Handles a CHECKING Succeeded state: the payment status is reported first and apart from the
     * guards below, so a completed payment can still yield ThanksPaymentSuccess when
     * CheckingSuccessEvent is skipped for missing data.
     */
    private fun sendCheckoutEvent() {
        sendPaymentStatusEvent()
        val baggage = itineraryRepository.getBaggage() ?: return
        val extras = bookingRepository.getExtras() ?: return
        val paymentOption = paymentRepository.getPaymentSelection() ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val cart = cartRepository.cartItemsStore().value as ProductCart
        val insurance = insurancesRepository.getInsurances()
        val vipProduct = vipProductRepository.getPassengers()
        val promocode = promocodeRepository.getPromocode()
                analyticsEventBroker.post(
            CheckingSuccessEvent(
                baggage,
                extras,
                summary.priceInfo.price.amount,
                paymentOption,
                promocode,
                cart,
                insurance,
                vipProduct,
            ),
        )
    }

        /**
         * Maps Failed, Started and Succeeded of a CHECKING request to CheckingErrorEvent,
         * CheckingStartEvent and CheckingSuccessEvent respectively.
         */
        private fun handleCheckingEvent(event: BookingRequestState) {
        when (event) {
            is BookingRequestState.Failed -> {
                sendFailureEvent(event.reason)
            }

            is BookingRequestState.Started -> {
                sendPaymentSuccessEvent()
            }

            is BookingRequestState.Succeeded -> {
                sendCheckoutEvent()
            }
        }
    }

    /**
     * Items that are not BookingRequestState are dropped, as are request types other than PAYMENT
     * and CHECKING; a state goes to one handler at most, since it carries a single requestType.
     */
    private fun handleEvent(event: SearchVariantBase) {
        if (event !is BookingRequestState) return

        if (event.requestType == BookingRequestType.PAYMENT) {
            handlePaymentEvent(event)
        }
        if (event.requestType == BookingRequestType.CHECKING) {
            handleCheckingEvent(event)
        }
    }

    /**
     * Decides by the stored payment status, not by the incoming state: Completed leads to
     * ThanksPaymentSuccess, ProcessingError to a NotAuthorizedError, Error to a BookingFailure
     * with a PaymentError reason, and Created, Processing or Waiting post nothing. With no payment
     * selection nothing is posted.
     */
    private fun sendPaymentStatusEvent() {
        val paymentSelection: PaymentSelection = paymentRepository.getPaymentSelection() ?: return
            when (paymentSelection.paymentStatus) {
            PaymentStatus.Completed -> {
                sendFinalEvent()
            }

            PaymentStatus.Created,
            PaymentStatus.Processing -> {
                Unit
            }
            is PaymentStatus.ProcessingError -> {
                sendErrorEvent(
                    PaymentErrorEvent.PaymentError.NotAuthorizedError,
                )
            }

            is PaymentStatus.Waiting -> {
                Unit
            }

            PaymentStatus.Error -> {
                sendErrorEvent(
                    PaymentErrorEvent.PaymentError.BookingFailure(
                        BookingException.Reason.PaymentError.toException(),
                    ),
                )
            }
        }
    }

    /**
     * For a PAYMENT request, Failed posts a BookingFailure carrying the state's reason, Started
     * posts ThanksPaymentStart, and Succeeded defers to the payment status; for example, Succeeded
     * while the status is still Processing posts nothing.
     */
    private fun handlePaymentEvent(event: BookingRequestState) {
        when (event) {
            is BookingRequestState.Failed -> {
                sendErrorEvent(PaymentErrorEvent.PaymentError.BookingFailure(event.reason))
            }

            is BookingRequestState.Started -> {
                sendPendingEvent()
            }

            is BookingRequestState.Succeeded -> {
                sendPaymentStatusEvent()
            }
        }
    }

    /**
     * Shared by both failure paths; the error argument decides which payment failure is reported.
     */
    private fun sendErrorEvent(error: PaymentErrorEvent.PaymentError) {
        val baggage = itineraryRepository.getBaggage() ?: return
        val extras = bookingRepository.getExtras() ?: return
        val paymentOption = paymentRepository.getPaymentSelection() ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val cart = cartRepository.cartItemsStore().value as ProductCart
        val insurance = insurancesRepository.getInsurances()
        val vipProduct = vipProductRepository.getPassengers()
        val promocode = promocodeRepository.getPromocode()
        analyticsEventBroker.post(
            PaymentErrorEvent(
                baggage,
                extras,
                summary.priceInfo.price.amount,
                paymentOption,
                promocode,
                cart,
                insurance,
                vipProduct,
                error,
            ),
        )
    }

    private fun sendPendingEvent() {
        val baggage = itineraryRepository.getBaggage() ?: return
        val extras = bookingRepository.getExtras() ?: return
        val paymentOption = paymentRepository.getPaymentSelection() ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val cart = cartRepository.cartItemsStore().value as ProductCart
        val insurance = insurancesRepository.getInsurances()
        val vipProduct = vipProductRepository.getPassengers()
        val promocode = promocodeRepository.getPromocode()
        analyticsEventBroker.post(
            ThanksPaymentStart(
                baggage,
                extras,
                summary.priceInfo.price.amount,
                paymentOption,
                promocode,
                cart,
                insurance,
                vipProduct,
            ),
        )
    }

    private fun sendFinalEvent() {
        // Both the payment and the checking success paths reach here through
        // sendPaymentStatusEvent; a PAYMENT Succeeded followed by a CHECKING Succeeded, both with
        // status Completed, yields one ThanksPaymentSuccess. The flag is set before the lookups,
        // so a first call that finds data missing also blocks later attempts.
        if (bookingCompleteSent) return
        bookingCompleteSent = true
        val baggage = itineraryRepository.getBaggage() ?: return
        val extras = bookingRepository.getExtras() ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val cart = cartRepository.cartItemsStore().value as ProductCart
        val insurance = insurancesRepository.getInsurances()
        val vipProduct = vipProductRepository.getPassengers()
        val promocode = promocodeRepository.getPromocode()
        val paymentOption = paymentRepository.getPaymentSelection() ?: return
                    analyticsEventBroker.post(
            ThanksPaymentSuccess(
                baggage,
                extras,
                summary.priceInfo.price.amount,
                paymentOption,
                promocode,
                cart,
                insurance,
                vipProduct,
            ),
        )
    }

    /**
     * Starts reporting and returns the Disposable; once every subscription is disposed collection
     * stops, and a later subscribe() starts a new one that again emits the tracker's current state
     * first.
     */
    fun subscribe() = cachedEvents.subscribe()
}
