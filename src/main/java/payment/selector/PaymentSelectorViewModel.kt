/*
 * Combines three reactive sources and turns each combined emission into the payment chooser data,
 * the selected payment type and the button state. The sources are payment-change triggers, the
 * cart summary stream, and an issuing flag derived from booking request states. Results are
 * published on the main thread. User choices come back through selectPaymentType, which updates
 * the local selection, pushes the matching payment method to the update command and posts an
 * analytics event. The single subscription is passed to the base class's add.
 */
package payment.selector

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.analytics.booking.PaymentMethodChangeEvent
import app.analytics.events2.EventBus
import app.booking.load.PaymentMethodCommand
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.ResultSupplier
import app.fragment.BaseViewModel
import app.booking.state.PaymentChanged
import app.logging.ExceptionLogger
import app.navigation3.OrderNavigator
import app.locale2.DateUtils
import booking.app.BookingEventStore
import payment.PaymentRepository
import com.github.terrakok.cicerone.androidx.ActivityScreen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.rxObservable
import payment.chooser.PaymentTypeChooserData
import paymentmapping.findPaymentMethod
import app.booking.payment.toPaymentType
import payment2.PaymentCreated
import payment2.PaymentInfoChanged
import place.AirlineCode
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import ru.zenvinex.core.main.model.PaymentType
import currency.CurrencyTool
import webview.StandAloneWebViewLauncher
import java.util.Date

class PaymentSelectorViewModel(
    private val bookingPaymentRepository: PaymentRepository,
    private val itineraryRepository: BaggageHolder,
    private val localizationRepository: ResultSupplier,
    private val bookingEventReceiver: BookingEventStore,
    private val errorLogger: ExceptionLogger,
    private val currencyTool: CurrencyTool,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val bookingRepository: ExtraServicesHolder,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val router: OrderNavigator,
    private val webViewLauncher: StandAloneWebViewLauncher,
    private val updatePaymentUseCase: PaymentMethodCommand,
    private val analyticsEventBroker: EventBus,
    ) : BaseViewModel() {

    /**
     * Written both by the summary subscription and by selectPaymentType, so whichever runs last
     * decides the value.
     */
    private val selectedPaymentType = MutableLiveData<PaymentType?>(null)
    val paymentDetails = MutableLiveData<PaymentTypeChooserData?>(null)
    val buttonState = MutableLiveData(PaymentButtonState(isVisible = false, isEnabled = false))

    init {
        // Only PaymentChanged events carrying PaymentCreated or PaymentInfoChanged pass, reduced
        // to Unit as a bare trigger. startWithItem lets combineLatest fire before any such event,
        // since it waits for every source to emit once.
        val paymentChangedObservable = rxObservable {
            bookingEventReceiver.events.collect { send(it) }
        }
            .filter { it is PaymentChanged && (it.paymentEvent is PaymentCreated || it.paymentEvent is PaymentInfoChanged) }
            .map { Unit }
            .startWithItem(Unit)

        // onStart replays the tracker's current state, if any, ahead of live events, so a request
        // already running when the view model is created is still seen.
        val issuingFlagObservable = rxObservable {
            bookingEventReceiver.events
                .onStart { bookingRequestStateStore.get()?.let { emit(it) } }
                .collect { send(it) }
        }
            .switchMapMaybe { event ->
                Maybe.fromCallable<Boolean> {
                    // A null result makes the Maybe complete empty, so switchMapMaybe drops the
                    // event and the flag keeps its last value. Until some PAYMENT, LOAD or
                    // CHECKING state arrives, this source emits nothing and neither does
                    // combineLatest.
                    when (event) {
                        is BookingRequestState -> {
                            val SUPPORTED_REQUEST_TYPES = arrayOf(
                                BookingRequestType.PAYMENT,
                                BookingRequestType.LOAD,
                                BookingRequestType.CHECKING
                            )
                            if (SUPPORTED_REQUEST_TYPES.contains(event.requestType)) {
                                // For example, Started with LOAD gives true, and Succeeded or
                                // Failed with PAYMENT gives false.
                                when (event) {
                                    is BookingRequestState.Started -> true
                                    is BookingRequestState.Failed, is BookingRequestState.Succeeded -> false
                                }
                            } else null
                        }
                        else -> null
                    }
                }
            }
            .distinctUntilChanged()

        val summaryObservable = getPaymentSummaryUseCase.observeSummary()

        // The payment-change value is only a trigger and is discarded, so each emission re-reads
        // the repositories with the latest summary and issuing flag.
        Observable.combineLatest(paymentChangedObservable, summaryObservable, issuingFlagObservable) { _, paymentSummary, isIssuing ->
            paymentSummary to isIssuing
        }
            .doOnError(errorLogger::logException)
            .observeOn(AndroidSchedulers.mainThread())
            .share()
            .subscribe { (paymentSummary, isIssuingPayment) ->
                // Update payment states
                when (paymentSummary) {
                    // An unavailable summary clears the chooser data and selection and hides the
                    // button.
                    CartSummaryState.Unavailable -> {
                        paymentDetails.value = null
                        selectedPaymentType.value = null
                        buttonState.value = PaymentButtonState(isVisible = false, isEnabled = false)
                    }
                    is CartSummaryState.Available -> {
                        val details = paymentSummary

                        // If selection, baggage or extras is missing, this emission is skipped and
                        // the LiveData keep their previous values.
                        val currentSelection = bookingPaymentRepository.paymentSelection() ?: return@subscribe
                        val baggageId = itineraryRepository.baggage ?: return@subscribe
                        val extras = bookingRepository.extras ?: return@subscribe

                        // The airline shown is the marketing carrier of the first segment.
                        val defaultAirlineCode = baggageId.segments.first().carrierInfo.marketingCarrier.value

                        // Falls back to an empty name when the localization result failed, has no
                        // airlines map or lacks this code.
                        val airline = localizationRepository.getResult().getOrNull()
                            ?.let { localization -> localization.airlines?.get(AirlineCode(defaultAirlineCode))?.name }
                            ?: ""

                        // Builds one flat list holding the converted payment methods of each
                        // available payment type, in repository order, plus the price formatted
                        // with its currency symbol.
                        paymentDetails.value = PaymentTypeChooserData(currentSelection.availablePaymentTypes.map { paymentType ->
                            currentSelection.paymentMethodsFor(paymentType).map { toPaymentType(it, paymentType) }
                        }.flatten(), airline, currencyTool.format(details.priceInfo.price, withCurrencySymbol = true))
                        // The repository's selection overwrites any choice made locally since the
                        // last emission.
                        selectedPaymentType.value = toPaymentType(currentSelection.selectedPaymentType, currentSelection.selectedPaymentMethod)

                        with(extras.expirationDate) {
                            // The button is visible while the payment is in flight, the expiration
                            // date is absent or not reported as the day before now, and no request
                            // is issuing. It is enabled when the status allows cancelling and
                            // nothing is issuing. A Created payment gives visible and enabled,
                            // Processing gives visible but disabled, and any Started request gives
                            // false for both.
                            buttonState.value = PaymentButtonState(
                                isVisible = currentSelection
                                    .paymentStatus
                                    .isPaymentInFlight && (this == null || !DateUtils.run {
                                    this@with.isDayBefore(Date())
                                }) && !isIssuingPayment,
                                isEnabled = currentSelection.paymentStatus.canCancelPayment && !isIssuingPayment,
                            )
                        }
                    }
                }
            }
            .let { add(it) }
    }

    /**
     * Returns silently unless itinerary, extras, an Available summary and a selection all exist;
     * buildSummary is read synchronously here.
     */
    private fun trackCheckout() {
        val itinerary = itineraryRepository.baggage ?: return
        val extras = bookingRepository.extras ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val selection = bookingPaymentRepository.paymentSelection() ?: return
        val event = PaymentMethodChangeEvent(itinerary, extras, summary.priceInfo.price.amount, selection)
        analyticsEventBroker.post(event)
    }

    /**
     * The !! throws if the repository has no selection. When findPaymentMethod finds no method, no
     * update is sent, but tracking still runs.
     */
    fun selectPaymentType(paymentType: PaymentType) {
        selectedPaymentType.value = paymentType
        val paymentSelection = bookingPaymentRepository.paymentSelection()!!
        findPaymentMethod(paymentType, paymentSelection)?.let(updatePaymentUseCase::setPaymentMethod)

        trackCheckout()
    }

    /**
     * Returns the mutable instance itself, so callers can also write to it.
     */
    fun getSelectedPaymentType(): MutableLiveData<PaymentType?> {
        return selectedPaymentType
    }

    /**
     * False when no chooser data has been built yet.
     */
    fun hasGdsPaymentType(): Boolean {
        return paymentDetails.value?.paymentTypes?.find { it == PaymentType.GDS } != null
    }

    /**
     * The intent is built only when the screen is created with a context.
     */
    fun openWebView() {
        router.launch(ActivityScreen { buildWebViewIntent(it) })
    }

    private fun buildWebViewIntent(context: Context): Intent {
        return webViewLauncher.createIntent(310)
    }
}
