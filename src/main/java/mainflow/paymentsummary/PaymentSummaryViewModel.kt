/*
 * Builds the payment-details screen state for an order and routes the screen's actions to payment,
 * cancellation, detail sheets and analytics. In init, the payment summary, the cart and three busy
 * flags are combined into one IssuingOrderPaymentDetailsState that is posted to paymentState. The
 * busy flags come from booking request events: pay or check started, cancel-payment started, and
 * pay, load or check started. Each time the state is rebuilt, the booking, payment, itinerary and
 * fare holders are read at that moment, and if any is empty the state is null. A second
 * subscription watches the same events for failed cancel-payment requests and navigates to failure
 * dialogs. User actions come back through the callback stored in each state and go to
 * handlePaymentAction.
 */
package mainflow.paymentsummary

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import account.AccountView
import app.itinerary.insurance.InsuranceStatusResolver
import app.analytics.events2.EventBus
import app.analytics.booking.ActionButton
import app.analytics.booking.ButtonType
import app.analytics.booking.IssuingFailureType
import app.analytics.booking.PaymentClickEvent
import app.analytics.booking.ThanksPaymentPopUpShow
import app.analytics.booking.ThanksPaymentPopUpSubmit
import app.fragment.BaseViewModel
import app.bonus.store.BonusesStore
import booking3.ConfirmBookingCommandFactory
import booking.app.BookingEventStore
import app.booking.state.Booking
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.request.BookingService
import payment.card.BankCardJson as BankCard
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as CardSelection
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment as CardSelectionResult
import booking.core.CartRepository
import app.cart.ProductCart
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.InsuranceHolder
import app.checkout.PromocodeHolder
import app.checkout.PassengerHolder
import app.config5.AppConfigRepo as AppConfigurationRepository
import app.currency.BonusFormatter
import currency.CurrencyTool
import app.dialog2.SingleLiveEvent
import app.dialog2.createCancelPaymentFailedDialog
import app.dialog2.createMessageDialog
import app.dialog2.createOperationFailedDialog
import environment.AppEnvironmentRepository
import itinerary2.TransportType
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import app.navigation3.OrderNavigator
import app.navigation6.BottomSheetScreen
import app.navigation6.DialogScreen
import payment.PaymentRepository
import payment.card2.InputCardFragment as BankCardPaymentFragment
import payment.card2.CardInputComposeFragment as CardFormFragment
import cardchooser.CardChooserBottomSheet as CardSelectionBottomSheet
import pelmetix.AgreementTypesLoader as OpenAgreementDialogUseCase
import pelmetix.PaymentSheetFactory as PaymentDetailsScreenFactory
import pelmetix.createAgreementLabel as toAgreementText
import pelmetix.createDiscountState as toBonusesDetails
import pelmetix.createPaymentSummaryItems as toPriceDetails
import payment2.PaymentSelection as Payment
import app.payment.model.PaymentMethod
import app.locale.codes.CurrencyCode
import pelmetix.hasPositiveAmount as isBonusApplied
import pricing.PaymentSummaryUseCase as GetPaymentSummaryUseCase
import pricing.CartSummaryState as PaymentSummary
import issuing.paymentdetails.IssuingOrderPaymentDetailsState
import issuing.paymentdetails.IssuingPaymentDetailsBonusState
import issuing.paymentdetails.IssuingPaymentDetailsPaymentBtnState as PaymentButtonState
import issuing.paymentdetails.IssuingOrderPaymentDetailsAction as PaymentDetailsAction
import issuing.paymentdetails.PaymentDetailsSegment
import issuing.paymentdetails.IssuingPaymentDetailsPriceState as PaymentHeaderState
import quote.details.QuoteDetails
import data.state.Result as Resource
import text.UiText
import text.UiTextArg
import app.ui.triggerSubject
import app.option.Option as OptionalValue
import app.option.Option.Companion.of as optionalOf
import webview.StandAloneWebViewLauncher

import booking.mapper.CurrencyRateMapper

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.MaybeSubject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.rxObservable

import mainflow.R

import search.params.SearchVariantBase as BookingEvent
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.PaymentType
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull
import ru.zenvinex.core.main.utils.unsafeCast as toBankCard

/**
 * Two GetPaymentSummaryUseCase parameters are taken. getPaymentSummary only feeds the observed
 * stream in init, while getPaymentSummaryUseCase is read synchronously through current() in the
 * analytics helpers.
 */
internal class PaymentSummaryViewModel constructor(
    private val bookingRepository: ExtraServicesHolder,
    private val errorLogger: ExceptionLogger,
    getPaymentSummary: GetPaymentSummaryUseCase,
    bookingEventReceiver: BookingEventStore,
    private val paymentRepository: PaymentRepository,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val getAgreementTypeUseCase: InsuranceStatusResolver,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val itineraryRepository: BaggageHolder,
    private val quoteDetailsRepository: FareHolder,
    private val currencyTool: CurrencyTool,
    private val currencyRateMapper: CurrencyRateMapper,
    private val appConfigurationRepo: AppConfigurationRepository,
    private val router: OrderNavigator,
    private val webViewLauncher: StandAloneWebViewLauncher,
    private val step2PaymentDetailsScreenFactory: PaymentDetailsScreenFactory,
    private val payBookingCommandFactory: ConfirmBookingCommandFactory,
    private val bookingService: BookingService,
    private val openAgreementDialogUseCase: OpenAgreementDialogUseCase,
    private val account: AccountView,
    bookingRequestStateStore: BookingRequestTracker,
    private val analyticsEventBroker: EventBus,
    private val getPaymentSummaryUseCase: GetPaymentSummaryUseCase,
    private val cartRepository: CartRepository,
    private val insurancesRepository: InsuranceHolder,
    private val vipProductRepository: PassengerHolder,
    private val promocodeRepository: PromocodeHolder,
    private val bonusesStore: BonusesStore,
) : BaseViewModel() {
    // Holds the job returned by the latest cancelPayment call. resetPaymentRequest cancels it
    // before starting a new one, so only the most recent request is kept here.
    private var paymentJob: Job? = null

    // Starts as null and stays null whenever buildViewState cannot produce a state, so observers
    // must treat null as "nothing to show yet".
    private val _paymentState: MutableLiveData<IssuingOrderPaymentDetailsState?> =
        MutableLiveData(null)

    val paymentState: LiveData<IssuingOrderPaymentDetailsState?> = _paymentState

    // One-shot event fired by the CompletedClick action, after a BUY click has been sent to
    // analytics.
    val payNowSignals: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        // The tracker's current request state is replayed before the live booking events.
        val bookingEventsSubscription = rxObservable<BookingEvent> {
            // rxObservable turns the event Flow into an Rx Observable. Because retry resubscribes,
            // the coroutine block runs again after an error, and onStart replays the tracker state
            // again.
            bookingEventReceiver.events
                .onStart {
                    // A null tracker state replays nothing, so only live events reach
                    // processEvent.
                    val state = bookingRequestStateStore.state
                    if (state != null) {
                        emit(state)
                    }
                }
                .collect { send(it) }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { processEvent(it) }
            .doOnError(errorLogger::logException)
            .retry()
            .subscribe()
        // Every subscription in this class is handed to the base view model's add.
        add(bookingEventsSubscription)

        // Each busy flag opens its own collection of the event flow. The startWithItem seed is
        // evaluated once here, at construction, not on each subscription. The seed lets
        // combineLatest emit before any event arrives, and distinctUntilChanged keeps repeated
        // values from rebuilding the state. For example, a PAYMENT Started event makes this flag
        // and inProgress true and leaves cancelling false.
        val bookAndIssueInProgress = rxObservable<BookingEvent> {
            bookingEventReceiver.events.collect { send(it) }
        }
            .map { isBookAndIssueEvent(it) }
            .startWithItem(isBookAndIssueEvent(bookingRequestStateStore.state))
            .distinctUntilChanged()

        // True only while a CANCEL_PAYMENT request is Started. Any other event, including that
        // request's Failed state, turns it back to false.
        val cancellingInProgress = rxObservable<BookingEvent> {
            bookingEventReceiver.events.collect { send(it) }
        }
            .map { isCancellingPaymentEvent(it) }
            .startWithItem(isCancellingPaymentEvent(bookingRequestStateStore.state))
            .distinctUntilChanged()

        // Also becomes true for LOAD requests, which bookAndIssueInProgress ignores. A LOAD
        // Started event therefore greys out the screen without counting as issuing.
        val inProgress = rxObservable<BookingEvent> {
            bookingEventReceiver.events.collect { send(it) }
        }
            .map { isInProgressPaymentEvent(it) }
            .startWithItem(isInProgressPaymentEvent(bookingRequestStateStore.state))
            .distinctUntilChanged()

        // The summary and cart streams have no seed, so combineLatest emits nothing until both
        // have produced a first value.
        val paymentSummaries = getPaymentSummary.observe().distinctUntilChanged()
        val carts = cartRepository.cartItemsFlow()
        // Nothing is emitted until all five sources have emitted at least once; after that, any
        // change in one rebuilds the whole state. The result is wrapped in OptionalValue because
        // Rx streams cannot carry null. Errors are logged before the hop to the main thread, and
        // retry then resubscribes to all five sources.
        val viewStateSubscription = Observable.combineLatest(
            paymentSummaries,
            bookAndIssueInProgress,
            cancellingInProgress,
            inProgress,
            carts
        ) { paymentSummary, isIssuing, cancelling, loading, cart ->
            combinePaymentState(paymentSummary, isIssuing, cancelling, loading, cart)
        }
            .doOnError(errorLogger::logException)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { updatePaymentState(it) }
            .retry()
            .subscribe()
        add(viewStateSubscription)
    }

    // account.contacts is used as the list of saved cards. When it is non-empty, a BankCard with a
    // null id is appended as an extra entry, and choosing that entry opens the card form with no
    // prefilled card. When the list is null or empty, this goes straight to openPaymentCardScreen,
    // which pays the booking directly without showing a card form.
    private fun loadSavedCards() {
        val savedCards = account.contacts
        if (!savedCards.isNullOrEmpty()) {
            // If the sheet closes without a list result, the Maybe completes empty and doOnSuccess
            // never runs, so nothing opens.
            val subscription = requestCardSelection(savedCards + listOf(BankCard(null)))
                .doOnSuccess { selectBankCard(it) }
                .subscribe()
            add(subscription)
            return
        }
        openPaymentCardScreen()
    }

    private fun selectBankCard(selectedCard: BankCard) {
        // The null-id entry added in loadSavedCards is passed on as null.
        openBankCardDialog(if (selectedCard.id == null) null else selectedCard)
    }

    private fun handleSelectedPaymentMethod(selectedPaymentMethod: PaymentMethod) {
        // GooglePay and NotSelected do nothing here. GooglePay is also filtered out before this
        // call in onPayClicked.
        when (selectedPaymentMethod) {
            PaymentMethod.Card -> loadSavedCards()
            PaymentMethod.Direct -> openPaymentCardScreen()
            is PaymentMethod.GooglePay, PaymentMethod.NotSelected -> Unit
        }
    }

    private fun onPayClicked() {
        // The BUY click is tracked first, so it is sent even when the payment data turns out to be
        // missing below. trackButtonClick itself returns without sending when payment data is
        // missing.
        trackButtonClick(ButtonType.BUY)
        val paymentState = paymentRepository.payment
        // Without loaded payment data there is no selected method to act on, so an error is logged
        // and the click is dropped.
        if (paymentState == null) {
            errorLogger.logException(
                Error("\u043f\u043e \u043d\u0430\u0436\u0430\u0442\u0438\u044e \u043d\u0430 \u043a\u043d\u043e\u043f\u043a\u0443 \u043d\u0435 \u0431\u044b\u043b\u043e \u0437\u0430\u0433\u0440\u0443\u0436\u0435\u043d\u043e \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438 \u043e\u0431 \u043e\u043f\u043b\u0430\u0442\u0435")
            )
            return
        }
        val selectedMethod = paymentState.selectedMethod
        if (selectedMethod !is PaymentMethod.GooglePay) {
            handleSelectedPaymentMethod(selectedMethod)
        }
    }

    private fun openSegmentScreen(
        segment: PaymentDetailsSegment,
        paymentSummary: PaymentSummary.Available,
        currency: CurrencyCode,
        language: String,
        quoteDetails: QuoteDetails,
        payment: Payment,
        bonusFormatter: BonusFormatter,
    ) {
        // The grouped and plain additional-services segments differ only in the flag passed to
        // both toPriceDetails and the sheet factory. The discount sheet gets bonus details
        // computed from the totals, the fare, the formatter, the selected payment type, the
        // currency, the environment and the language.
        val openDirection = when (segment) {
            is PaymentDetailsSegment.AdditionalServicesPaymentDetailsSegment -> {
                step2PaymentDetailsScreenFactory.additionalServicesSheet(segment.getTitleText(), toPriceDetails(paymentSummary, false, currencyTool, currency), false)
            }

            is PaymentDetailsSegment.TitleSegment -> {
                step2PaymentDetailsScreenFactory.recordSheet(segment.recordIndex, segment.title)
            }

            is PaymentDetailsSegment.DiscountPaymentDetailsSegment -> {
                step2PaymentDetailsScreenFactory.discountSheet(segment.getTitleText(), currencyTool.toBonusesDetails(paymentSummary.totals, quoteDetails, bonusFormatter, payment.selectedPaymentType, currency, appEnvironmentRepository.environment, language))
            }

            is PaymentDetailsSegment.GroupedAdditionalServicesPaymentDetailsSegment -> {
                step2PaymentDetailsScreenFactory.additionalServicesSheet(segment.getTitleText(), toPriceDetails(paymentSummary, true, currencyTool, currency), true)
            }

            is PaymentDetailsSegment.IndexedTitleSegment -> {
                step2PaymentDetailsScreenFactory.segmentSheet(segment.recordIndex, segment.title, segment.segmentIndex)
            }
        }
        router.navigateTo(openDirection)
    }

    private fun openPaymentCardScreen() {
        // The confirm command is built from the bonus amount currently held in bonusesStore. If
        // building it fails, getOrNull returns null, and a generic payment-error dialog is shown
        // instead of paying.
        val confirmBookingCommand = payBookingCommandFactory.create(bonusesStore.bonusAmount).getOrNull()
        if (confirmBookingCommand == null) {
            router.navigateTo(
                DialogScreen.create { activity: Activity ->
                    createDialogForActivity(activity)
                }
            )
            return
        }
        bookingService.pay(confirmBookingCommand)
    }

    private fun createDialogForActivity(activity: Activity): AlertDialog {
        return activity.createMessageDialog(messageResId = R.string.payment_error)
    }

    // Sends only the ThanksPaymentPopUpShow analytics event and does not show anything. It returns
    // silently if the itinerary, the booking, an Available summary or the payment data is missing.
    private fun showDialogWithButtons(title: String, type: IssuingFailureType, btnList: List<ActionButton>) {
        val itinerary = itineraryRepository.itinerary ?: return
        val booking = bookingRepository.booking ?: return
        val summary = getPaymentSummaryUseCase.current() as? PaymentSummary.Available ?: return
        val paymentData = paymentRepository.payment ?: return
        analyticsEventBroker.send(
            ThanksPaymentPopUpShow(itinerary, booking, summary.totals.total.amount, paymentData, title, type, btnList)
        )
    }

    // Sends only the ThanksPaymentPopUpSubmit analytics event, with the same silent return when
    // any source is missing.
    private fun showSingleActionDialog(title: String, type: IssuingFailureType, action: ActionButton) {
        val itinerary = itineraryRepository.itinerary ?: return
        val booking = bookingRepository.booking ?: return
        val summary = getPaymentSummaryUseCase.current() as? PaymentSummary.Available ?: return
        val paymentData = paymentRepository.payment ?: return
        analyticsEventBroker.send(ThanksPaymentPopUpSubmit(itinerary, booking, summary.totals.total.amount, paymentData, title, type, action))
    }

    // The itinerary, booking, payment data and an Available summary are required. The cart value,
    // insurances, passengers and promocode are sent as they currently stand.
    private fun trackButtonClick(buttonType: ButtonType) {
        val itinerary = itineraryRepository.itinerary ?: return
        val booking = bookingRepository.booking ?: return
        val paymentData = paymentRepository.payment ?: return
        val summary = getPaymentSummaryUseCase.current() as? PaymentSummary.Available ?: return
        val productCart = cartRepository.cartItemsStore().value
        val insurances = insurancesRepository.insurances
        val vipProducts = vipProductRepository.getPassengers()
        val coupon = promocodeRepository.getPromocode()
        analyticsEventBroker.send(
            PaymentClickEvent(itinerary, booking, summary.totals.total.amount, paymentData, coupon, productCart, insurances, vipProducts, buttonType)
        )
    }

    // Called only for failed cancel-payment requests, via processEvent. Only these two reasons
    // lead to a dialog; every other reason is ignored.
    private fun handlePaymentError(error: BookingException) {
        when (error.reason) {
            BookingException.Reason.OperationFailed -> {
                router.navigateTo(
                    DialogScreen.create { activity: Activity ->
                        buildOperationFailedDialog(activity)
                    }
                )
            }

            BookingException.Reason.CancelPaymentFailed -> {
                router.navigateTo(
                    DialogScreen.create { activity: Activity ->
                        buildCancelFailedDialog(activity)
                    }
                )
            }

            else -> Unit
        }
    }

    // The show event is sent when the dialog is built, before it appears. The dialog's button
    // callback sends the matching submit event with the same title, type and button text.
    private fun buildOperationFailedDialog(activity: Activity): AlertDialog {
        val title = activity.getString(R.string.operation_failed_title)
        val type = IssuingFailureType.OPERATION_FAILED
        val buttonText = activity.getString(R.string.operation_failed_button)
        showDialogWithButtons(title, type, listOf(ActionButton(buttonText, ActionButton.ButtonType.CLEAR)))
        return activity.createOperationFailedDialog { showOperationFailedDialog(activity) }
    }

    private fun showOperationFailedDialog(activity: Activity) {
        val title = activity.getString(R.string.operation_failed_title)
        val type = IssuingFailureType.OPERATION_FAILED
        val buttonText = activity.getString(R.string.operation_failed_button)
        showSingleActionDialog(title, type, ActionButton(buttonText, ActionButton.ButtonType.CLEAR))
    }

    // Mirrors buildOperationFailedDialog, with the cancel-payment-failed strings and failure type.
    private fun buildCancelFailedDialog(activity: Activity): AlertDialog {
        val title = activity.getString(R.string.cancel_payment_failed_title)
        val type = IssuingFailureType.CANCEL_PAYMENT_FAILED
        val buttonText = activity.getString(R.string.cancel_payment_failed_button)
        showDialogWithButtons(title, type, listOf(ActionButton(buttonText, ActionButton.ButtonType.CLEAR)))
        return activity.createCancelPaymentFailedDialog { showCancelFailedDialog(activity) }
    }

    private fun showCancelFailedDialog(activity: Activity) {
        val title = activity.getString(R.string.cancel_payment_failed_title)
        val type = IssuingFailureType.CANCEL_PAYMENT_FAILED
        val buttonText = activity.getString(R.string.cancel_payment_failed_button)
        showSingleActionDialog(title, type, ActionButton(buttonText, ActionButton.ButtonType.CLEAR))
    }

    // Used for the BonusesHowTo action. It launches the standalone web view activity with the
    // intent from createCardIntent.
    private fun openCardActivityForResult() {
        router.navigateTo(ActivityScreen { context: Context ->
            createCardIntent(context)
        })
    }

    private fun createCardIntent(context: Context): Intent {
        // The number is passed to the launcher unchanged, and the context is not used.
        return webViewLauncher.createIntent(318)
    }

    // Triggered by the AgreementLink action. Loaded values are ignored and only errors are logged,
    // so the effect is whatever loadAgreementTypes does when it is subscribed.
    private fun subscribeToBonusUpdates() {
        add(
            openAgreementDialogUseCase.loadAgreementTypes().subscribe({}, errorLogger::logException)
        )
    }

    // The request id is made unique per call from the current time. The result listener is
    // registered before navigating, so the sheet's result can reach the subject. The returned
    // MaybeSubject succeeds with the chosen card or completes empty.
    private fun requestCardSelection(cards: List<BankCard>): Maybe<BankCard> {
        val requestId = "card_selection:" + System.currentTimeMillis()
        val subject = MaybeSubject.create<BankCard>()
        router.setResultListener(requestId) { result ->
            onCardSelectionResult(subject, result)
        }
        router.navigateTo(BottomSheetScreen.create { fragmentFactory: FragmentFactory ->
            createCardSelectionSheet(requestId, cards, fragmentFactory)
        })
        return subject
    }

    // Only a ListDialogResult counts as a selection, and its item is cast to BankCard. Any other
    // result, or a result that is not a DialogResult at all, completes the subject empty.
    private fun onCardSelectionResult(cardSubject: MaybeSubject<BankCard>, result: Any) {
        val selectBankCardResult = result as? CardSelection.DialogResult
        if (selectBankCardResult is CardSelectionResult.ListDialogResult<*>) {
            cardSubject.onSuccess(
                toBankCard(selectBankCardResult.item)
            )
        } else {
            cardSubject.onComplete()
        }
    }

    private fun createCardSelectionSheet(requestId: String, cards: List<BankCard>, fragmentFactory: FragmentFactory): BottomSheetDialogFragment {
        return CardSelectionBottomSheet(requestId, cards)
    }

    private fun openBankCardDialog(bankCard: BankCard?) {
        // When the new payment form is enabled by config, the chosen card is not passed on and the
        // form opens empty. Otherwise the older fragment receives the card, or null for a new one.
        if (appConfigurationRepo.config.isNewPaymentFormEnabled) {
            router.navigateTo(FragmentScreen { fragmentFactory: FragmentFactory ->
                createPaymentFragment(fragmentFactory)
            })
        } else {
            router.navigateTo(FragmentScreen { fragmentFactory: FragmentFactory ->
                createBankCardFragment(bankCard, fragmentFactory)
            })
        }
    }

    private fun createPaymentFragment(fragmentFactory: FragmentFactory): Fragment {
        return CardFormFragment()
    }

    private fun createBankCardFragment(bankCard: BankCard?, fragmentFactory: FragmentFactory): Fragment {
        return BankCardPaymentFragment.newInstance(bankCard)
    }

    // Puts the already formatted amount into the bonus_amount string resource as a text argument.
    private fun formatBonus(s: String): UiText {
        return UiText.fromResource(R.string.bonus_amount, UiTextArg.text(s))
    }

    // Each visibility flag requires the main-flow bonus config to be on. For example, with primary
    // 0, secondary 150, additional 0, bonusesSpent 0, and main flow and spending both enabled, the
    // result is stars false, bonuses true, ancillary false, spending true and allEmpty false.
    private fun buildPaymentState(
        paymentSummary: PaymentSummary.Available,
        bonusParams: Booking.BonusParams,
        isVisibleBonusesMainFlow: Boolean,
        bonusFormatter: BonusFormatter,
    ): IssuingPaymentDetailsBonusState {
        val isVisibleSpending = bonusParams.spendingBonusAvailable
        val amountStars = paymentSummary.bonuses.primary
        val amountBefore = paymentSummary.bonuses.secondary
        val amountAggregator = paymentSummary.bonuses.additional
        val beforeTotal = paymentSummary.totals.bonusesSpent
        val stars = amountStars > 0 && isVisibleBonusesMainFlow
        val bonuses = amountBefore > 0 && isVisibleBonusesMainFlow
        val ancillary = amountAggregator > 0 && isVisibleBonusesMainFlow
        val spending = isVisibleBonusesMainFlow && isVisibleSpending
        // allEmpty is true only when bonuses are shown, spending is available, and all four
        // amounts are exactly zero.
        val allEmpty = isVisibleBonusesMainFlow && isVisibleSpending && listOf(amountStars, amountBefore, amountAggregator, beforeTotal).all { it == 0L }
        return IssuingPaymentDetailsBonusState(
            formatBonus(bonusFormatter.format(amountStars)),
            stars,
            formatBonus(bonusFormatter.format(amountBefore)),
            bonuses,
            formatBonus(bonusFormatter.format(amountAggregator)),
            ancillary,
            spending,
            allEmpty
        )
    }

    private fun buildViewState(
        paymentSummary: PaymentSummary,
        paymentInProcess: Boolean,
        cancellingInProgress: Boolean,
        inProgress: Boolean,
        cartState: Resource<out ProductCart>
    ): IssuingOrderPaymentDetailsState? {
        // An Unavailable summary, or any empty holder below, yields null. updatePaymentState then
        // posts that null to the screen.
        val loadedSummary = when (paymentSummary) {
            is PaymentSummary.Available -> paymentSummary
            PaymentSummary.Unavailable -> return null
        }
        val booking = bookingRepository.booking ?: return null
        val paymentState = paymentRepository.payment ?: return null
        val itineraryState = itineraryRepository.itinerary ?: return null
        val quoteDetails = quoteDetailsRepository.fare ?: return null
        val paymentStatus = paymentState.status
        val productCart = cartState.value
        // A cart still in Resource.Idle counts as loading. This marks the header as loading and
        // disables the pay button.
        val cartLoading = cartState is Resource.Idle
        val bonusApplied = isBonusApplied(quoteDetails, loadedSummary.totals, paymentState.selectedPaymentType)
        // Only Google Pay selects an acquiring type for the button; every other method leaves it
        // null.
        val acquiring = when (paymentState.selectedMethod) {
            is PaymentMethod.GooglePay -> PaymentType.ACQUIRING_GOOGLE_PAY
            PaymentMethod.Card, PaymentMethod.Direct, PaymentMethod.NotSelected -> null
        }
        val localizationState = getLocalizationStateUseCase.invoke()
        val bonusFormatter = BonusFormatter(localizationState.locale.code, null)
        val bonusState = buildPaymentState(
            paymentSummary = loadedSummary,
            bonusParams = booking.bonusParams,
            isVisibleBonusesMainFlow = appConfigurationRepo.config.isBonusesMainFlowVisible,
            bonusFormatter = bonusFormatter
        )
        val methodChangeAllowed = canChangePaymentMethod(paymentStatus)
        val paymentManagementEnabled = appConfigurationRepo.config.isPaymentManagementEnabled
        val totalPrice = loadedSummary.details.paidServices.map { it.totalPrice }.sumOrNull()
        // Payment availability sees a single busy flag, formed by OR-ing issuing, cancelling and
        // in-progress.
        val paymentAvailable = isPaymentAvailable(
            paymentStatus,
            booking.expirationDate,
            paymentInProcess || cancellingInProgress || inProgress
        )
        val singlePaymentMethod = paymentState.paymentMethods.size == 1
        val totalText = formatAmount(loadedSummary.totals.total)
        // A null or zero discount gives null and then an empty string in the header. A non-zero
        // discount is shown with a leading "- ".
        val discountText = formatOptionalAmount(loadedSummary.totals.discount)?.let { "- $it" }
        val header = PaymentHeaderState(
            cartLoading,
            totalText,
            discountText ?: "",
            currencyRateMapper.map(booking.currency, booking.currencyRateToRUB)
        )
        val segments = buildList {
            addAll(buildSegments(itineraryState, productCart, booking.currency, bonusApplied, cartLoading, totalPrice))
        }
        val agreementText = toAgreementText(
            getAgreementTypeUseCase.status,
            appEnvironmentRepository.environment,
            booking.language.code
        )
        // Enabling ignores cancellingInProgress, but availability above does not. A running
        // cancellation therefore leaves the button enabled while availability is false.
        val button = PaymentButtonState(
            formatAmount(loadedSummary.totals.total),
            acquiring,
            !paymentInProcess && !inProgress && !cartLoading,
            paymentAvailable,
            cartLoading
        )
        // Requires payment to be available and the itinerary's transport types to contain
        // TransportType.RZD.
        val railwayPaymentAvailable = paymentAvailable && itineraryState.transportTypes.contains(TransportType.RZD)
        val singleMethodChangeVisible = methodChangeAllowed && paymentManagementEnabled && singlePaymentMethod
        val methodChangeVisible = methodChangeAllowed && paymentManagementEnabled
        val cancelPaymentVisible = canCancelPayment(paymentStatus) && paymentManagementEnabled
        // Only cancelling and the broader in-progress flag drive the loading overlay; the issuing
        // flag alone does not.
        val isLoading = cancellingInProgress || inProgress
        // The action callback captures this emission's summary, booking, fare, payment data and
        // formatter. Actions always use the snapshot from the state the user is looking at.
        return IssuingOrderPaymentDetailsState(
            true,
            header,
            segments,
            bonusState,
            agreementText,
            button,
            railwayPaymentAvailable,
            methodChangeVisible,
            singleMethodChangeVisible,
            cancelPaymentVisible,
            isLoading
        ) { action ->
            handlePaymentAction(paymentSummary, booking, quoteDetails, paymentState, bonusFormatter, action)
        }
    }

    // t is always the summary that passed the Available check in buildViewState, because the
    // callback is only created on that path. This is why the cast for SegmentClick holds.
    private fun handlePaymentAction(
        t: PaymentSummary,
        ancOrder: Booking,
        quoteDetails: QuoteDetails,
        payment: Payment,
        formatter: BonusFormatter,
        action: PaymentDetailsAction
    ) {
        when (action) {
            PaymentDetailsAction.AgreementLink -> subscribeToBonusUpdates()
            PaymentDetailsAction.BonusesHowTo -> openCardActivityForResult()
            PaymentDetailsAction.PaymentClick -> onPayClicked()
            PaymentDetailsAction.Cancel -> Unit
            // Changing the payment type and cancelling the payment both cancel the current payment
            // request. They differ only in the button type sent to analytics.
            PaymentDetailsAction.ChangePaymentType -> resetPaymentRequest(ButtonType.PAYMENT_METHOD_CHANGE)
            PaymentDetailsAction.CompletedClick -> emitPayNowSignal()
            PaymentDetailsAction.CancelPayment -> resetPaymentRequest(ButtonType.CANCEL)
            is PaymentDetailsAction.SegmentClick -> openSegmentScreen(action.segment, t as PaymentSummary.Available, ancOrder.currency,
                ancOrder.language.code, quoteDetails, payment, formatter)
        }
    }

    private fun emitPayNowSignal() {
        trackButtonClick(ButtonType.BUY)
        payNowSignals.triggerSubject()
    }

    private fun formatAmount(amount: Price): String {
        val tool = currencyTool
        return tool.formatPrice(amount)
    }

    // Returns null for a null price and for an amount of exactly 0. For example, a 0 discount
    // produces no discount text.
    private fun formatOptionalAmount(amount: Price?): String? {
        if (amount == null) {
            return null
        }
        return if (amount.amount != 0L) {
            formatAmount(amount)
        } else {
            null
        }
    }

    private fun resetPaymentRequest(buttonType: ButtonType) {
        trackButtonClick(buttonType)
        // Cancels any earlier cancel-payment job before starting a new one, so repeated taps do
        // not leave several requests tracked.
        paymentJob?.cancel()
        paymentJob = bookingService.cancelPayment()
    }

    // True only for a Started request of type PAYMENT or CHECKING. For example, a PAYMENT Failed
    // event or a LOAD Started event gives false, and a null state or a non-request event also
    // gives false.
    private fun isBookAndIssueEvent(a: BookingEvent?): Boolean {
        if (a !is BookingRequestState) {
            return false
        }
        if (a.type != BookingRequestType.PAYMENT) {
            if (a.type != BookingRequestType.CHECKING) {
                return false
            }
        }
        return a is BookingRequestState.Started
    }

    // True only for a Started CANCEL_PAYMENT request; a null or non-request event gives false.
    private fun isCancellingPaymentEvent(a: BookingEvent?): Boolean {
        if (a !is BookingRequestState) {
            return false
        }
        if (a.type != BookingRequestType.CANCEL_PAYMENT) {
            return false
        }
        return a is BookingRequestState.Started
    }

    // True for a Started request of type PAYMENT, LOAD or CHECKING, and false for everything else,
    // including null.
    private fun isInProgressPaymentEvent(a: BookingEvent?): Boolean {
        if (a !is BookingRequestState) {
            return false
        }
        if (a.type != BookingRequestType.PAYMENT) {
            if (a.type != BookingRequestType.LOAD) {
                if (a.type != BookingRequestType.CHECKING) {
                    return false
                }
            }
        }
        return a is BookingRequestState.Started
    }

    // Only a failed CANCEL_PAYMENT request is acted on. Its BookingException reason decides which
    // dialog, if any, handlePaymentError opens.
    private fun processEvent(a: BookingEvent) {
        if (a is BookingRequestState.Failed && a.type == BookingRequestType.CANCEL_PAYMENT) {
            handlePaymentError(a.reason)
        }
    }

    private fun combinePaymentState(
        paymentSummary: PaymentSummary,
        isIssuing: Boolean,
        cancellingInProgress: Boolean,
        inProgress: Boolean,
        cart: Resource<out ProductCart>
    ): OptionalValue<IssuingOrderPaymentDetailsState> {
        // Wraps the nullable state so that a null result still passes through the Rx chain instead
        // of being rejected.
        return optionalOf(buildViewState(paymentSummary, isIssuing, cancellingInProgress, inProgress, cart))
    }

    private fun updatePaymentState(viewState: OptionalValue<IssuingOrderPaymentDetailsState>) {
        // Runs on the main thread, but postValue still delivers later, so if several values are
        // posted before delivery, observers receive only the last. A null value clears the shown
        // state.
        _paymentState.postValue(viewState.value)
    }
}
