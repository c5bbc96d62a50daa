/*
 * Publishes a PaymentState as LiveData and recomputes it when a booking request of a
 * payment-related type is reported. Booking events arrive as a coroutine flow that is bridged into
 * an Rx observable. That observable is prefixed with the tracker's last known request state and
 * handled on the main thread. The state is always re-read from the payment repository's current
 * payment, never taken from the event itself. Separately, sendNotification collects itinerary,
 * booking, price and contact details into one analytics event.
 */
package app.payment.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.AccountView
import app.analytics.booking.NotificationShowEvent
import app.analytics.booking.NotificationType
import app.analytics.events2.EventBus
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.SeatMapHolder
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import app.model.PhoneNumber
import booking.app.BookingEventStore
import search.params.SearchVariantBase as BookingEvent
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.rxObservable
import payment.PaymentRepository
import payment2.PaymentStatus
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class InformationViewModel(
    bookingEventReceiver: BookingEventStore,
    bookingRequestStateStore: BookingRequestTracker,
    private val errorLogger: ExceptionLogger,
    private val paymentRepository: PaymentRepository,
    private val analyticsEventBroker: EventBus,
    private val itineraryRepository: BaggageHolder,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val contactDetailsRepository: SeatMapHolder,
    private val bookingRepository: ExtraServicesHolder,
    private val account: AccountView
) : BaseViewModel() {
    /**
     * The first value is computed right away, so observers see the current payment outcome before
     * any event arrives.
     */
    private val mutableState = MutableLiveData(currentState())

    val state = mutableState as LiveData<PaymentState>

    init {
        // When an error occurs it is logged, and retry() then resubscribes with no limit, which
        // restarts the flow and replays the tracker's last state through onStart.
        add(
            rxObservable {
                // rxObservable collects the flow in a coroutine and forwards each item downstream
                // with send.
                bookingEventReceiver.events()
                    // Each new subscriber first gets the last known request state, if any
                    .onStart {
                        // When the tracker has no state yet, nothing is emitted here.
                        bookingRequestStateStore.state?.let { lastState ->
                            emit(lastState)
                        }
                    }
                    .collect {
                        send(it)
                    }
            }.doOnError(errorLogger::logException)
                .retry()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(::handlerEvents)
        )
    }

    /**
     * If there is no current payment or no status, the result is NONE.
     */
    private fun currentState(): PaymentState {
        // The branches are checked in order, so a status where isNotAuthorizedFinal() is true
        // gives CANCELLED even if isCancelledAfterNotAuthorized is also true.
        fun PaymentStatus.ProcessingError.firstPaymentState() = when {
            isNotAuthorizedFinal() -> PaymentState.CANCELLED
            isCancelledAfterNotAuthorized -> PaymentState.CANCELLED_BY_PAYMENT_ERROR
            isCancelledWhileWaiting() -> PaymentState.CANCELLED_BY_USER
            else -> PaymentState.NONE
        }

        // A waiting payment with a pending hold counts as an accepted first payment; any other
        // waiting payment gives NONE.
        fun PaymentStatus.Waiting.firstPaymentState() = when {
            isHoldPending -> PaymentState.FIRST_PAYMENT_ACCEPTED
            else -> PaymentState.NONE
        }

        val selection = paymentRepository.currentPayment() ?: return PaymentState.NONE
        val status = selection.paymentStatus ?: return PaymentState.NONE
        // This when has no else branch, so a new PaymentStatus case will not compile until it is
        // mapped here.
        return when (status) {
            is PaymentStatus.ProcessingError -> status.firstPaymentState()
            is PaymentStatus.Waiting -> status.firstPaymentState()
            PaymentStatus.Completed -> PaymentState.NONE
            PaymentStatus.Created -> PaymentState.NONE
            PaymentStatus.Error -> PaymentState.NONE
            PaymentStatus.Processing -> PaymentState.NONE
        }
    }

    private fun onPaymentEvent(event: BookingRequestState) {
        // PAYMENT, LOAD and CHECKING requests refresh the state (the check after the 3-D Secure page
        // brings its outcome), which is re-read from the repository rather than taken from the event.
        if (event.requestType == BookingRequestType.PAYMENT || event.requestType ==  BookingRequestType.LOAD ||
            event.requestType == BookingRequestType.CHECKING) {
            // setValue must run on the main thread, which is where the subscription in init
            // delivers events.
            mutableState.setValue(currentState())
        }
    }

    /**
     * Only BookingRequestState events are handled; every other event type is ignored.
     */
    private fun handlerEvents(event: BookingEvent) {
        when (event) {
            is BookingRequestState -> onPaymentEvent(event)
        }
    }

    /**
     * No event is posted unless baggage, extras and an Available cart summary all exist; the
     * contact email and phone may still be null.
     */
    fun sendNotification(notificationTitle: String, notificationType: NotificationType) {
        val itinerary = itineraryRepository.baggage ?: return
        val booking = bookingRepository.extras ?: return
        val priceSummary = (getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available) ?: return
        val issuer = contactDetailsRepository.getSeatMap()
        val amount = priceSummary.priceInfo.price.amount
        val email = issuer?.emailAddress?.addressString
        val phone = issuer?.phoneNumber?.toDisplay
        // An empty account id is sent as null.
        val accountId = account.accountId.takeIf { it.isNotEmpty() }

        NotificationShowEvent(
            itinerary,
            booking,
            amount,
            notificationTitle,
            notificationType,
            email,
            phone,
            accountId
        ).apply {
            analyticsEventBroker.post(this)
        }
    }
}
