/*
 * Builds the payment summary state for the first payment details step and publishes it through
 * LiveData. The cart summary, the referral code stream and a seat-reservation flag derived from
 * booking events are combined. Each combined emission rebuilds the whole state from the cart, the
 * booked extras, the railway state and the trip's transport types. Errors are logged and the
 * stream is resubscribed. User actions raised from the state come back through dispatchAction.
 */
package booking.paymentsummary

import accountlink.di.AccountLinkDependencies
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.config5.AppConfigRepo
import app.fragment.BaseViewModel
import app.dialog2.SingleLiveEvent
import app.logging.ExceptionLogger
import app.option.None
import app.option.Option
import app.option.toOption
import app.railway.epics.RailwayState
import text.UiText
import outcome.Outcome
import booking.app.BookingEventStore
import search.params.SearchVariantBase as BookingEvent
import currency.CurrencyTool
import kotlinx.coroutines.rx3.rxObservable
import itinerary2.TransportType
import app.payment.details.PaymentDetailsPriceInfoState
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import pricing.title
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.referral.ReferralCodeStore
import resources.TextRes
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.paymentdetails.step1.ui.view.model.PaymentSummaryState
import ru.zenvinex.paymentdetails.step1.ui.view.model.RailwayTransportInfo
import ru.zenvinex.paymentdetails.step1.ui.view.model.Step1PaymentDetailsAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import step1.Step1Router

internal class PaymentSummaryViewModel(
    private val bookingEventReceiver: BookingEventStore,
    bookingRequestStateStore: BookingRequestTracker,
    private val step1Router: Step1Router,
    private val errorLogger: ExceptionLogger,
    private val bookingRepository: ExtraServicesHolder,
    private val referralCodeStore: ReferralCodeStore,
    private val getPaymentSummary: PaymentSummaryUseCase,
    private val currencyTool: CurrencyTool,
    private val appConfigurationRepo: AppConfigRepo,
    private val itineraryRepository: BaggageHolder,
    private val railwayComponent: AccountLinkDependencies,
) : BaseViewModel() {

    /**
     * Starts as null, so observers see no summary until the first combined emission reaches the
     * main thread.
     */
    private val mutableState = MutableLiveData<PaymentSummaryState>(null)

    val state: LiveData<PaymentSummaryState> = mutableState

    /**
     * Fired on a Retry action; the view model only raises it and reloads nothing itself.
     */
    val retryEvent = SingleLiveEvent<Unit>()

    init {
        // True only while a seat reservation request is running.
        fun isReservingSeats(event: BookingEvent?): Boolean =
            event is BookingRequestState &&
                    event.requestType == BookingRequestType.RESERVE_SEATS &&
                    when (event) {
                        is BookingRequestState.Started -> true
                        is BookingRequestState.Succeeded -> false
                        is BookingRequestState.Failed -> false
                    }

        // Booking events turned into the reservation flag, starting with the current request state.
        val reservingInProgress = rxObservable<BookingEvent> {
            // Bridges the booking event flow into an Rx stream; every event is forwarded, and any
            // event that is not a reservation request maps to false.
            bookingEventReceiver.eventStream().collect { send(it) }
        }
            .map { isReservingSeats(it) }
            .startWithItem(isReservingSeats(bookingRequestStateStore.getState()))

        // combineLatest emits only after all three sources have emitted once, and the start item
        // makes the flag source ready at once. That start item is computed a single time in init,
        // so a resubscription after an error replays the flag from creation time. The referral
        // code value itself is ignored and only triggers a rebuild.
        val summaryStream: Observable<Option<PaymentSummaryState>> =
            Observable.combineLatest(
                referralCodeStore.codeStream,
                getPaymentSummary.observeSummary().distinctUntilChanged(),
                reservingInProgress
            ) { _, paymentSummary, isReserving ->
                when (paymentSummary) {
                    is CartSummaryState.Available -> {
                        val details = paymentSummary.details
                        // Until the cart has loaded the result is None, the same as when no
                        // summary is available.
                        if (details.hasAddons) {
                            val priceExtraInfo = mutableListOf<PaymentDetailsPriceInfoState>()
                            // The extras are dereferenced with !!, so a missing booking throws;
                            // the error is logged and the stream is resubscribed.
                            val booking = bookingRepository.getExtras()!!

                            // Bonus visibility comes from the current config and is read again on
                            // every rebuild.
                            val priceSummary = PaymentSummaryMapper.toPriceSummary(
                                paymentSummary, booking.bonusParams,
                                appConfigurationRepo.getCurrentConfig().isBonusesVisible
                            )
                            priceExtraInfo.addAll(details.addons.map { addon ->
                                PaymentDetailsPriceInfoState(
                                    addon.title(),
                                    UiText.fromString(
                                        currencyTool.format(addon.totalPrice)
                                    )
                                )
                            })

                            // A discount, when present, is appended after the addon rows with a
                            // minus sign. For example, two addons and a discount give three rows.
                            paymentSummary.priceInfo
                                .discount
                                ?.let {
                                    priceExtraInfo.add(
                                        PaymentDetailsPriceInfoState(
                                            UiText.fromResource(TextRes.DISCOUNT),
                                            UiText.fromString(
                                                "- " +
                                                        currencyTool.format(it)
                                            )
                                        )
                                    )
                                }

                            // Read from the store at rebuild time rather than taken from the
                            // codeStream value; a null code gives an empty placeholder.
                            val referralCode = referralCodeStore.getReferralCode()
                            val railwayOutcome = railwayComponent.analyticsDependency.state
                            // Any outcome other than a success counts as no railway state, which
                            // makes the railway status UNAVAILABLE and hides a rail-only price.
                            val railwayState = (railwayOutcome as? Outcome.SuccessOutcome<RailwayState>)?.value
                            // Baggage is also dereferenced with !!, and its transport types drive
                            // both the price line and the railway status.
                            val transportModes = itineraryRepository.getBaggage()!!.transportTypes

                            // The state carries a bound reference to dispatchAction, so actions
                            // raised from the view reach this view model.
                            PaymentSummaryState(
                                buyerPaysInfo = buildTransportInfo(
                                    paymentSummary.priceInfo.totalPrice,
                                    transportModes,
                                    railwayState
                                ),
                                railwayStatus = PaymentSummaryMapper.buildRailwayStatus(
                                    bookingStatus = booking.status,
                                    railwayState = railwayState,
                                    transportModes = transportModes
                                ),
                                additionalPriceInfo = priceExtraInfo,
                                priceSummary = priceSummary,
                                referralPlaceholder = UiText.fromString(
                                    referralCode?.value ?: ""
                                ),
                                isReserving = isReserving,
                                action = this::dispatchAction
                            ).toOption()
                        } else {
                            None
                        }
                    }
                    CartSummaryState.Unavailable -> None
                }
            }
                .doOnError(errorLogger::logException)
                .observeOn(AndroidSchedulers.mainThread())
        // setValue needs the main thread, which the observeOn above provides. retry with no
        // arguments resubscribes after every error without limit, and doOnError logs each error
        // first.
        val progressTracker = summaryStream
            .doOnNext {
                mutableState.setValue(it.value)
            }
            .retry()

        // Subscribing here starts the whole chain when the view model is created; the disposable
        // is handed to the base class.
        add(progressTracker.subscribe())
    }

    private fun buildTransportInfo(totalPrice: Price,
                                   transportModes: Set<TransportType>,
                                   railwayState: RailwayState?
    ): RailwayTransportInfo {
        val hasRailway = transportModes.contains(TransportType.RZD)

        // Air transport takes precedence: if AIRPLANE is present, the total price is shown with
        // the flag true, even when RZD is also in the set.
        if (transportModes.contains(TransportType.AIRPLANE)) {
            return RailwayTransportInfo(UiText.fromString(currencyTool.format(totalPrice)), true)
        }

        // A set with neither AIRPLANE nor RZD fails here with IllegalStateException, which
        // surfaces as a logged stream error.
        check(hasRailway) { "Неподдерживаемый вид транспорта" }

        // For rail only, the price is shown only once the railway state is partially selected;
        // otherwise the unavailable text is shown with the flag false.
        return if (railwayState != null && railwayState.isPartiallySelected()) {
            RailwayTransportInfo(UiText.fromString(currencyTool.format(totalPrice)), true)
        } else {
            RailwayTransportInfo(UiText.fromResource(TextRes.TRANSPORT_UNAVAILABLE), false)
        }
    }

    private fun dispatchAction(action: Step1PaymentDetailsAction) {
        when (action) {
            is Step1PaymentDetailsAction.Retry -> retryEvent.setValue(Unit)
            is Step1PaymentDetailsAction.Close -> step1Router.close()
            is Step1PaymentDetailsAction.ClearReferralCode -> dispatchClearReferralCode()
        }
    }

    private fun dispatchClearReferralCode() {
        // Clearing the code changes what getReferralCode returns, so the next rebuild shows an
        // empty placeholder.
        referralCodeStore.setReferralCode(null)
    }
}
