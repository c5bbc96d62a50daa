/*
 * Builds the payment-details panel for the second checkout step and handles the taps made on it.
 * In init, four streams are combined and each combination is turned into a view state by
 * buildPaymentPanel, which is then pushed to paymentPanel on the main thread. The four streams are
 * the payment summary, the product offers, a flag for a running payment booking request and a
 * local in-progress flag. Each view state carries a lambda that sends user actions back through
 * dispatchAction, which opens sheets, a dialog or a web view, or starts the pay sequence. The pay
 * sequence checks seats, then the cart, then payment, strictly in that order, and holds the
 * in-progress flag so the pay button shows loading.
 */
package pelmetix

import app.itinerary.insurance.InsuranceStatusResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.ui.CheckoutRouter
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import app.logging.ExceptionLogger
import booking.core.CartRepository
import booking.core.CartSource
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import app.booking.state.Booking
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import app.option.toOption
import cyrovia.ProductOffer
import booking.app.BookingEventStore
import com.github.terrakok.cicerone.androidx.ActivityScreen
import app.config5.AppConfigRepo
import currency.CurrencyTool
import app.currency.BonusFormatter as LocaleSettings
import environment.AppEnvironmentRepository
import app.dialog2.SingleLiveEvent
import app.locale.LocaleSettingSupplier
import app.navigation3.OrderNavigator
import payment.PaymentRepository
import payment.details.state.PaymentButtonState
import payment.details.state.PaymentDetailsAction
import payment.details.state.PaymentDetailsViewState
import payment.details.state.PaymentSegment
import payment.details.state.PriceState
import payment2.PaymentMethod
import payment2.PaymentSelection
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import quote.details.QuoteDetails
import search.params.SearchVariantBase
import seatstatus.SeatStatusSupplier as SeatSelectionStatusUseCase
import app.seats.status.SeatSelectionState
import ru.zenvinex.core.main.model.PaymentType
import webview.StandAloneWebViewLauncher
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx3.rxObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * The event store, summary use case, request tracker and products repository are only read in
 * init, so they stay plain constructor parameters rather than fields.
 */
class Step2PaymentDetailsViewModel internal constructor(
    bookingEventReceiver: BookingEventStore,
    private val errorLogger: ExceptionLogger,
    private val currencyTool: CurrencyTool,
    private val appConfigurationRepo: AppConfigRepo,
    getPaymentSummary: PaymentSummaryUseCase,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    bookingRequestStateStore: BookingRequestTracker,
    private val bookingRepository: ExtraServicesHolder,
    private val paymentRepository: PaymentRepository,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val connectivityMonitor: Connectivity,
    private val step2Router: CheckoutRouter,
    private val step2SeatSelectionStatusUseCase: SeatSelectionStatusUseCase,
    private val cartPublisherRepository: CartSource,
    private val step2PaymentHelper: PaymentViewModel,
    private val getAgreementTypeUseCase: InsuranceStatusResolver,
    private val itineraryRepository: BaggageHolder,
    private val step2PaymentDetailsScreenFactory: PaymentSheetFactory,
    private val quoteDetailsRepository: FareHolder,
    private val cartRepository: CartRepository,
    private val openAgreementDialogUseCase: AgreementTypesLoader,
    private val standAloneWebViewLauncher: StandAloneWebViewLauncher,
    productsRepository: ProductCategoryRepository,
    private val router: OrderNavigator,
) : BaseViewModel() {

    // panel

    private val mutablePaymentPanel = MutableLiveData<PaymentDetailsViewState?>(null)
    /**
     * Starts as null. buildPaymentPanel returns null whenever a required piece of data is missing,
     * and that result passes through toOption before being assigned here.
     */
    val paymentPanel: LiveData<PaymentDetailsViewState?> = mutablePaymentPanel

    // navigation

    val navigationEvents = SingleLiveEvent<ScrollTarget>()

    // Флаг: идёт ли сейчас процесс оплаты
    private val paymentInProcessSubject = BehaviorSubject.createDefault(false)

    /**
     * The panel is rebuilt only from this one pipeline, and handleBookAndIssue influences it only
     * through paymentInProcessSubject.
     */
    init {
        // при подписке отдаём текущее состояние заявки, затем все события бронирования
        val bookAndIssueInProgress = rxObservable<SearchVariantBase> {
            // The coroutine Flow is bridged into RxJava so it can join combineLatest. Emitting the
            // stored state on subscription lets a payment that started before this view model
            // existed still mark the panel as loading.
            bookingEventReceiver
                .events()
                .onSubscription {
                    // When getState returns null nothing is emitted up front, and the flag waits
                    // for the first booking event.
                    bookingRequestStateStore.getState()?.let { emit(it) }
                }
                .collect { send(it) }
        }

        // fromCallable of a Boolean always yields one value per event, so every event maps to true
        // or false. distinctUntilChanged then passes only flips. For example, a Started PAYMENT
        // request gives true, and a later state of any other kind gives false.
        val requestStateFlag = bookAndIssueInProgress
            .switchMapMaybe {
                Maybe.fromCallable { isPaymentRequestState(it) }
            }
            .distinctUntilChanged()

        // Equal consecutive summaries are dropped so they do not trigger a rebuild.
        val paymentSummary = getPaymentSummary.observeSummary().distinctUntilChanged()

        // Offers are used only to tell whether products are still loading: an
        // EmptyProductCollection counts as loading.
        val products = productsRepository.observeProducts(ProductOffer::class.java)

        // combineLatest waits until every source has emitted once. The subject has a default of
        // false, so the panel stays unset until the summary, products and request flag have each
        // produced a value. The button shows loading if either the local flag or the issuing flag
        // is true.
        val combined = Observable.combineLatest(
            paymentSummary,
            products,
            requestStateFlag,
            paymentInProcessSubject,
        ) { summary: CartSummaryState, state: ProductCollection<ProductOffer>, isIssuing: Boolean, paymentInProcess: Boolean ->
            buildPaymentPanel(
                paymentSummary = summary,
                paymentInProcess = paymentInProcess || isIssuing,
                isProductLoading = state is ProductCollection.EmptyProductCollection,
            ).toOption()
        }

        // observeOn comes before doOnNext because LiveData.value must be set on the main thread.
        // Errors are logged first, and then retry resubscribes to the whole chain, so the panel
        // pipeline never ends on an error. Resubscribing also replays the current request state
        // through onSubscription.
        add(
            combined
                .doOnError(errorLogger::logException)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mutablePaymentPanel.value = it.value
                }
                .retry()
                .subscribe()
        )
    }

    /**
     * All three checks must hold. A Started request of another type gives false, as does a PAYMENT
     * request in any other state, and null fails the type check.
     */
    private fun isPaymentRequestState(state: SearchVariantBase?): Boolean {
        return state is BookingRequestState &&
                state.requestType == BookingRequestType.PAYMENT &&
                state is BookingRequestState.Started
    }

    /**
     * Returns null at the first missing prerequisite, checked in this order: summary is Available,
     * services are available, extras exist, the status has reached SEATS_RESERVED, then payment
     * selection, baggage, fare and cart items.
     */
    private fun buildPaymentPanel(
        paymentSummary: CartSummaryState,
        paymentInProcess: Boolean,
        isProductLoading: Boolean,
    ): PaymentDetailsViewState? {
        if (paymentSummary !is CartSummaryState.Available) return null
        if (!paymentSummary.details.isServicesAvailable) return null

        val booking = bookingRepository.getExtras()
            ?: return null

        // The status is compared with compareTo, so any status ordered below SEATS_RESERVED hides
        // the panel.
        if (booking.status < Booking.BookingStatus.SEATS_RESERVED) {
            return null
        }

        val paymentSelection = paymentRepository.getPaymentSelection()
            ?: return null

        val itinerary = itineraryRepository.getBaggage()
            ?: return null

        val fare = quoteDetailsRepository.getFare()
            ?: return null

        // A failed cart read is treated the same as an absent cart and hides the panel.
        val cart = cartRepository.cartItemsStore().getOrNull()
            ?: return null

        val locale = getLocalizationStateUseCase()
            .language.code

        val localeSettings = LocaleSettings(
            languageCode = locale,
            unitName = null,
        )

        // This result decides whether the discount segment is shown in the segment list.
        val hasDiscount = hasPositiveAmount(
            quoteDetails = fare,
            discounts = paymentSummary.priceInfo,
            paymentType = paymentSelection.selectedPaymentType
        )

        // The total and the button label, formatted further down, both come from the same price,
        // so they always show the same text.
        val priceLabel = currencyTool
            .formatPrice(paymentSummary.priceInfo.price)

        val bookingPrice = createBookingPriceLabel(
            currencyTool = currencyTool,
            booking = booking,
            localizationState = getLocalizationStateUseCase(),
        )

        // The booking price subtitle is built but kept hidden. The price shows loading until the
        // product offers have arrived.
        val priceState = PriceState(
            isLoading = isProductLoading,
            totalPriceText = priceLabel,
            promocodeText = "",
            subTitle = bookingPrice,
            isVisibleSubTitle = false,
        )

        val segments = createItinerarySegments(
            itinerary = itinerary,
            cart = cart,
            isDiscountSegmentVisible = hasDiscount,
            isLoading = isProductLoading,
        )

        // Bonus visibility is read from the current app config on every rebuild, so a config
        // change shows up with the next emission.
        val bonusState = buildBonusState(
            bonusFormatter = localeSettings,
            paymentSummary = paymentSummary,
            bonusParams = booking.bonusParams,
            isVisibleBonusesMainFlow = appConfigurationRepo.getCurrentConfig().isBonusesMainFlowVisible,
        )

        // The agreement text uses the booking's language, whereas the bonus formatting uses the UI
        // locale.
        val agreementText = createAgreementLabel(
            agreementRules = getAgreementTypeUseCase.status,
            brand = appEnvironmentRepository.brand,
            language = booking.language.code,
        )

        val buttonPrice = currencyTool
            .formatPrice(paymentSummary.priceInfo.price)

        // Only NoopMethod maps to a payment type; card, SBP and Sofort leave the button without
        // one.
        val type = when (paymentSelection.selectedPaymentMethod) {
            is PaymentMethod.NoopMethod -> PaymentType.ACQUIRING_GOOGLE_PAY
            PaymentMethod.CardMethod -> null
            PaymentMethod.SbpMethod -> null
            PaymentMethod.SofortMethod -> null
        }

        val paymentButtonState = PaymentButtonState(
            priceText = buttonPrice,
            isLoading = paymentInProcess,
            paymentType = type,
        )

        // The lambda captures this rebuild's summary, selection and fare. A tap therefore acts on
        // the data of the panel the user sees, until the next emission replaces it.
        val panelAction = { event: PaymentDetailsAction ->
            dispatchAction(
                event = event,
                paymentSummary = paymentSummary,
                bookingCurrency = booking.currency,
                bookingLanguage = booking.language,
                paymentSelection = paymentSelection,
                quoteDetails = fare,
            )
        }

        // The cancel button is always hidden in this panel.
        return PaymentDetailsViewState(
            priceState = priceState,
            segments = segments,
            bonusState = bonusState,
            agreementText = agreementText,
            paymentBtnState = paymentButtonState,
            isVisibleCancelButton = false,
            actionDispatcher = panelAction,
        )
    }

    /**
     * Routes panel actions: segment taps open detail sheets, Continue opens the agreement dialog,
     * Pay starts the pay sequence and Retry opens the web view.
     */
    private fun dispatchAction(
        event: PaymentDetailsAction,
        paymentSummary: CartSummaryState.Available,
        bookingCurrency: CurrencyCode,
        bookingLanguage: LanguageCode,
        paymentSelection: PaymentSelection,
        quoteDetails: QuoteDetails,
    ) {
        when (event) {
            is PaymentDetailsAction.SegmentAction -> {
                dispatchSegment(
                    segment = event.segment,
                    paymentSummary = paymentSummary,
                    bookingCurrency = bookingCurrency,
                    bookingLanguage = bookingLanguage,
                    paymentSelection = paymentSelection,
                    quoteDetails = quoteDetails,
                )
            }
            PaymentDetailsAction.CancelAction -> TODO()
            PaymentDetailsAction.ContinueAction -> openAgreementDialog()
            PaymentDetailsAction.PayAction -> handleBookAndIssue()
            PaymentDetailsAction.RetryAction -> openStandAloneWebView()
        }
    }

    /**
     * The subscription is added to the view model's disposables, and its result is not used here.
     */
    private fun openAgreementDialog() {
        add(
            openAgreementDialogUseCase
                .loadAgreementTypes()
                .subscribe()
        )
    }

    /**
     * ActivityScreen creates the intent lazily, only when the router performs the navigation.
     */
    private fun openStandAloneWebView() {
        router.navigate(
            ActivityScreen {
                standAloneWebViewLauncher.createIntent(318)
            }
        )
    }

    /**
     * Maps the tapped segment to a bottom-sheet screen and navigates exactly once. For service
     * segments, the grouped flag is passed to both the item builder and the sheet so that the two
     * agree.
     */
    private fun dispatchSegment(
        segment: PaymentSegment,
        paymentSummary: CartSummaryState.Available,
        bookingCurrency: CurrencyCode,
        bookingLanguage: LanguageCode,
        paymentSelection: PaymentSelection,
        quoteDetails: QuoteDetails,
    ) {

        val navigation = when (segment) {
            // доп. услуги
            is PaymentSegment.AdditionalServicesSegment ->
                step2PaymentDetailsScreenFactory.additionalServicesSheet(
                title = segment.title,
                services = createPaymentSummaryItems(
                    paymentSummary = paymentSummary,
                    grouped = false,
                    currencyTool = currencyTool,
                    currency = bookingCurrency,
                ),
                grouped = false,
            )

            is PaymentSegment.GroupedAdditionalServicesSegment ->
                step2PaymentDetailsScreenFactory.additionalServicesSheet(
                title = segment.title,
                services = createPaymentSummaryItems(
                    paymentSummary = paymentSummary,
                    grouped = true,
                    currencyTool = currencyTool,
                    currency = bookingCurrency,
                ),
                grouped = true,
            )

            // итинерари
            is PaymentSegment.RecordSegment ->
                step2PaymentDetailsScreenFactory.recordSheet(
                recordIndex = segment.recordIndex,
                title = segment.title,
            )

            is PaymentSegment.IndexedTitleSegment ->
                step2PaymentDetailsScreenFactory.segmentSheet(
                recordIndex = segment.recordIndex,
                segmentIndex = segment.segmentIndex,
                title = segment.title,
            )

            // дисконты
            is PaymentSegment.DiscountSegment -> {
                // The discount state is rebuilt at tap time from the captured summary and fare. As
                // in the panel, bonus formatting uses the UI locale and texts use the booking
                // language.
                step2PaymentDetailsScreenFactory.discountSheet(
                    title = segment.title,
                    state = currencyTool.createDiscountState(
                        discounts = paymentSummary.priceInfo,
                        quoteDetails = quoteDetails,
                        bonusFormatter = LocaleSettings(
                            languageCode = getLocalizationStateUseCase()
                                .language
                                .code,
                            unitName = null,
                        ),
                        paymentType = paymentSelection.selectedPaymentType,
                        currency = bookingCurrency,
                        brand = appEnvironmentRepository.brand,
                        language = bookingLanguage.code
                    ),
                )
            }
        }

        router.navigate(navigation)
    }

    /**
     * Starts the pay sequence. When offline it shows the internet dialog, logs an exception and
     * leaves the in-progress flag unchanged.
     */
    private fun handleBookAndIssue() {
        val connected = connectivityMonitor.isConnected

        if (!connected) {
            step2Router.showInternetDialog()
            errorLogger.logException(IllegalStateException("Интернет отсутствует"))

            return
        }

        // A second tap while the flag is true is ignored. The flag is set before subscribing, so
        // the combined pipeline switches the button to loading at once.
        if (paymentInProcessSubject.value == true) return
        paymentInProcessSubject.onNext(true)

        // сбрасываем флаг процесса оплаты с задержкой 200 мс
        val fakeDelay = Completable
            .timer(200, TimeUnit.MILLISECONDS)
            .doOnComplete { paymentInProcessSubject.onNext(false) }

        // concat runs each step only after the previous one completes, and an error in any step
        // skips the rest. The error is logged and then swallowed by onErrorComplete. Whether the
        // chain ends or is disposed, the flag is reset to false after 200 ms.
        add(
            Completable
                .concat(
                    buildList {
                        // The seat check comes first, so missing mandatory seats stop the chain
                        // before the cart is published or payment starts.
                        add(seatSelectionCompletable())
                        add(cartPublisherRepository.cart())
                        add(step2PaymentHelper.pay())
                    }
                )
                .doOnError(errorLogger::logException)
                .onErrorComplete()

                .doOnDispose { add(fakeDelay.subscribe()) }
                .doOnTerminate { add(fakeDelay.subscribe()) }

                .subscribe()
        )
    }

    /**
     * firstOrError takes the current seat status once. If the source completes without emitting,
     * it becomes an error that stops the pay chain.
     */
    private fun seatSelectionCompletable(): Completable {
        return step2SeatSelectionStatusUseCase.observeSeatSelectionStatus()
            .firstOrError()
            .flatMapCompletable(::checkFreeSeats)
    }

    /**
     * An exception thrown inside flatMapCompletable's mapper becomes the Completable's error,
     * which stops the concat chain in handleBookAndIssue.
     */
    private fun checkFreeSeats(seatSelectionState: SeatSelectionState): Completable {
        if (seatSelectionState == SeatSelectionState.FREE_SEATS_LEFT_NOT_SELECTED) {
            // The scroll event is set before throwing, so the screen moves to the seat service
            // while payment is halted.
            navigationEvents.value = ScrollTarget.SCROLL_TO_SEAT_SERVICE
            throw IllegalStateException("Пользователь остался на втором шаге для выбора обязательных мест")
        }
        return Completable.complete()
    }
}
