/*
 * Drives a refund or exchange screen flow: it keeps a RefundViewState in LiveData, changes it on
 * user actions, and sends requests through the component's repositories. The final outcome always
 * goes to the router through fetchParamsResult with requestId. onButtonClick picks the next step
 * from the current screen type. The automatic path first calculates an amount, starts a timer, and
 * then submits. Other paths push events into a shared PublishSubject, whose two observers are
 * subscribed in the init block. One observer resolves the default flow through the seat map
 * repository; the other submits only the first refund request. Analytics events are sent along the
 * way, built from one fixed set of user params.
 */
package refund.ui.base

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.model.CalendarSelection
import app.dialog2.SingleLiveEvent
import app.refund.navigation.RefundArticle
import app.refund.navigation.RefundScreen
import app.refund.navigation.RefundScreenController
import app.refund.RefundScreenState
import app.refund.RefundScreenType
import app.refund.RefundViewState
import app.drarevan.result.AutoRefundExpire
import app.drarevan.result.AutoRefundSuccess
import app.drarevan.result.ExchangeErrorResult
import app.drarevan.result.ExchangeResult
import app.drarevan.result.RefundErrorResult
import app.drarevan.result.RefundRequestedResult
import app.drarevan.result.TicketRefundResult
import app.drarevan.result.UnexpectedErrorResult
import app.ui.trigger
import app.ui.updateValue
import account.AccountView
import dependencies.FeatureDependencies
import app.order.domain.BookingRepository
import environment.AppEnvironmentRepository
import seatselection.di.SeatSelectionComponent
import dates.dateRangeOf
import refund.analytics.RefundAnalytics
import refund.analytics.RefundAnalyticsUserParams
import refund.CancellationKind
import refund.CancelResult as RefundCalculationResult
import refund.RefundReason
import refund.RefundScope
import refund.RefundRequest2 as TicketRefundData
import refund.analyticsName
import refund.backendName
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException

/**
 * Holds per-screen state for one booking. requestId tags every result handed back through the
 * router, so the caller can match the result to its request.
 */
internal class RefundViewModel(
    private val router: RefundScreenController,
    account: AccountView,
    private val analytics: RefundAnalytics,
    private val requestId: String,
    private val screenType: RefundScreenType,
    private val refundComponent: SeatSelectionComponent,
    private val timeoutManager: SessionTimer,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val staticTextsComponent: FeatureDependencies,
    private val bookingRepo: BookingRepository,
) : BaseViewModel() {

    /**
     * Almost all the is* queries delegate to this object. It must be declared before
     * stateLiveData, because buildInitialState reads it while the property initializers run.
     */
    private val screenState = RefundScreenState(
        screenType = screenType,
        interactor = refundComponent.getCalreNiaConfig(),
    )

    /**
     * These params are built once and passed to every analytics call. isExchange comes from the
     * constructor's screenType, so it does not change when the state's type later moves to a
     * tickets-count or auto-refund screen.
     */
    private val analyticsState = RefundAnalyticsUserParams(
        accountId = account.accountId,
        email = getBookingId(),
        isExchange = screenType == RefundScreenType.EXCHANGE,
    )

    /**
     * Filled by observeLocale. Until the first emission arrives it holds an empty string, and
     * every result built before then carries that empty text.
     */
    private val localeLiveData = MutableLiveData("")

    /**
     * Every change goes through updateValue with a copy of the current state, so the fields that
     * are not named keep their values.
     */
    private var stateLiveData = MutableLiveData(buildInitialState())
    fun getState() = stateLiveData
    fun isCancelAllowed(): Boolean = screenState.isCancelAllowed
    fun isFeeVisible(): Boolean = screenState.isFeeVisible()
    fun isRefundOnlyMode(): Boolean = screenState.isRefundOnlyMode()
    fun isReturnDateAllowed(): Boolean = screenState.isReturnDateAllowed()
    fun isTrainOnly(): Boolean = screenState.trainOnly
    fun isSeatsSelectable(): Boolean = screenState.isSeatsSelectable()
    fun isExchangeAvailable(): Boolean = screenState.isSecondaryOption

    fun openServiceScreen() {
        router.openScreen(RefundScreen.ServiceScreen)
    }

    fun closeAllScreens() {
        router.closeAll()
    }

    fun selectCategory(chosenCategory: CancellationKind) {
        stateLiveData.updateValue {
            copy(category = chosenCategory)
        }
    }

    /**
     * Opens the calendar seeded with the current end or start date, or null when no state exists.
     * The picked date is written back to the same field, chosen by the same flag.
     */
    fun pickCalendarDate(isReturnDate: Boolean) {
        val date = if (isReturnDate) {
            getState().value?.endDate
        } else {
            getState().value?.startDate
        }
        val calendarSelection = CalendarSelection.Single(date)

        val disposable = router.selectCalendarDates(calendarSelection)
            .subscribe { selection -> updateDate(selection, isReturnDate) }
        add(disposable)
    }

    private fun updateDate(calendarSelection: CalendarSelection.Single, isReturnDate: Boolean) {
        stateLiveData.updateValue {
            if (isReturnDate) {
                copy(endDate = calendarSelection.date)
            } else {
                copy(startDate = calendarSelection.date)
            }
        }
    }

    fun selectReason(refundReason: RefundReason) {
        stateLiveData.updateValue {
            copy(reason = refundReason)
        }
    }

    fun closeFlow() {
        router.closeScreen()
    }

    /**
     * Dispatches on the current state's type, not the constructor's. For example, REFUND in
     * refund-only mode first moves to REFUND_TICKETS_COUNT; the next click there goes through
     * handlePartialTicketsCount(true) and then into startRefundFlow.
     */
    fun onButtonClick() {
        val state = getState().value ?: return
        when (state.type) {
            RefundScreenType.REFUND -> {
                if (isRefundOnlyMode()) {
                    switchTicketsCount(true)
                } else {
                    startRefundFlow()
                }
            }

            RefundScreenType.EXCHANGE -> {
                if (isRefundOnlyMode()) {
                    switchTicketsCount(false)
                } else {
                    sendRefundRequest()
                }
            }

            RefundScreenType.AUTO_REFUND_CALCULATE,
            RefundScreenType.AUTO_REFUND_LOADING -> refundAutomatically()

            RefundScreenType.REFUND_TICKETS_COUNT -> handlePartialTicketsCount(true)
            RefundScreenType.EXCHANGE_TICKETS_COUNT -> handlePartialTicketsCount(false)
            RefundScreenType.RZD_REFUND -> submitRzdRefund(true)
        }
    }

    /**
     * Switching to a tickets-count screen always resets the scope to ALL, so a partial choice from
     * an earlier visit is dropped.
     */
    private fun switchTicketsCount(isRefund: Boolean) {
        stateLiveData.updateValue {
            copy(
                type = if (isRefund) {
                    RefundScreenType.REFUND_TICKETS_COUNT
                } else {
                    RefundScreenType.EXCHANGE_TICKETS_COUNT
                },
                ticketsCount = RefundScope.ALL,
            )
        }
    }

    /**
     * With PARTIALLY chosen and a null or blank description, the click only rewrites the
     * description to an empty string and the flow does not advance. Any other combination
     * continues to refund or exchange submission.
     */
    private fun handlePartialTicketsCount(isRefund: Boolean) {
        val currentState = getState().value ?: return
        if (currentState.ticketsCount == RefundScope.PARTIALLY && currentState.ticketDescription.isNullOrBlank()) {
            stateLiveData.updateValue {
                copy(ticketDescription = "")
            }
        } else {
            if (isRefund) {
                startRefundFlow()
            } else {
                sendRefundRequest()
            }
        }
    }

    /**
     * When the automatic branch is not taken, a ShowDefaultRefundFlow event goes to
     * observeRefundRoutes, which decides between dismissing and submitting.
     */
    private fun startRefundFlow() {
        val state = getState().value ?: return

        // Automatic refund is offered only when all tickets are refunded
        if (isCancelAllowed() && state.isVoluntaryAvailable && state.ticketsCount == RefundScope.ALL) {
            calculateAutoRefund()
        } else {
            requestSubject.onNext(ShowDefaultRefundFlow)
        }
    }

    /**
     * Cancels the timer started in onRefundCalculationResult, so onDataExpire cannot report expiry
     * while this submission runs. The amount sent is the one stored by the calculation.
     */
    private fun refundAutomatically() {
        val state = getState().value ?: return

        timeoutManager.cancelTimeout()

        stateLiveData.updateValue {
            copy(type = RefundScreenType.AUTO_REFUND_LOADING)
        }

        analytics.sendOrderAutoRefundSubmitEvent(analyticsState, state.refundedTotalAmount)

        handleAutoRefund(state.refundedTotalAmount)
    }

    /**
     * The result depends on the fetch. A failure yields TicketRefundResult with false. Success
     * with isRefunded yields AutoRefundSuccess. Success without isRefunded yields
     * TicketRefundResult with true. Only the failure and AutoRefundSuccess branches send
     * analytics.
     */
    private fun handleAutoRefund(refundedTotalAmount: Long) {
        showRefundLoading()
        add(
            refundComponent.getItineraryRepository().fetchRefundData().subscribeBy(
                onError = {
                    router.fetchParamsResult(
                        requestId,
                        TicketRefundResult(getBookingId(), localeLiveData.value ?: "", false),
                    )
                    reportAutoRefundError(it, refundedTotalAmount)
                },
                onSuccess = {
                    if (it.isRefunded) {
                        router.fetchParamsResult(requestId, AutoRefundSuccess)
                        reportRefundSuccess(true, refundedTotalAmount)
                    } else {
                        router.fetchParamsResult(
                            requestId,
                            TicketRefundResult(getBookingId(), localeLiveData.value ?: "", true),
                        )
                    }
                },
            )
        )
    }

    /**
     * Submits an exchange directly through submitExchange, bypassing requestSubject, so the
     * single-request limit in observeRefundRequests does not apply here. The category defaults to
     * VOLUNTARY. The description is sent only for PARTIALLY scope; otherwise it is empty.
     */
    private fun sendRefundRequest() {
        sendSubmitAnalytics()
        showRefundLoading()
        val state = getState().value ?: return
        val data = TicketRefundData(
            category = state.category ?: CancellationKind.VOLUNTARY,
            reason = state.reason,
            cancelSeats = false,
            startDate = state.startDate,
            endDate = state.endDate,
            ticketDescription = state.ticketDescription
                .takeIf { state.ticketsCount == RefundScope.PARTIALLY }
                .orEmpty(),
        )

        add(
            refundComponent.getCalreNiaConfig().submitExchange(data).subscribeBy(
                onError = {
                    reportRefundError(it)
                    if (it is IOException) {
                        router.fetchParamsResult(requestId, UnexpectedErrorResult)
                    } else {
                        router.fetchParamsResult(requestId, ExchangeErrorResult)
                    }
                },
                onComplete = {
                    reportRefundSuccess()
                    router.fetchParamsResult(
                        requestId,
                        ExchangeResult(getBookingId(), data.category, localeLiveData.value ?: ""),
                    )
                },
            )
        )
    }

    /**
     * Reached when the seat map repository emits true. It sends submit analytics and fires the
     * one-shot dismiss event for the view.
     */
    private fun finishRefundFlow() {
        sendSubmitAnalytics()
        dismissEvent.trigger()
    }

    fun setTicketDescription(ticketDescription: String?) {
        stateLiveData.updateValue {
            copy(ticketDescription = ticketDescription)
        }
    }

    /**
     * Builds a refund request carrying the user's cancelSeats choice and no dates. It goes through
     * requestSubject, so a holder emitted earlier by submitRzdRefund would win over this one.
     */
    fun confirmCancel(cancelSeats: Boolean) {
        val state = getState().value ?: return
        val category = state.category ?: CancellationKind.VOLUNTARY

        analytics.sendOrderRefundCancelSeatsEvent(
            userParams = analyticsState,
            cancelSeats = cancelSeats,
        )

        showRefundLoading()

        val data = TicketRefundData(
            category = category,
            reason = state.reason,
            cancelSeats = cancelSeats,
            ticketDescription = state.ticketDescription
                .takeIf { state.ticketsCount == RefundScope.PARTIALLY }
                .orEmpty(),
        )

        requestSubject.onNext(RefundRequestHolder(data))
    }

    private fun showRefundLoading() {
        stateLiveData.updateValue {
            copy(isRequestInProgress = true)
        }
    }

    /**
     * isRzd is true only from the RZD_REFUND button, and then the description is always sent. The
     * default false, used from handleSuccessShowDefaultRefundFlowEvent, sends it only for
     * PARTIALLY scope.
     */
    private fun submitRzdRefund(isRzd: Boolean = false) {
        val state = getState().value ?: return
        val data = TicketRefundData(
            category = state.category ?: CancellationKind.VOLUNTARY,
            reason = state.reason,
            ticketDescription = state.ticketDescription
                .takeIf { isRzd || state.ticketsCount == RefundScope.PARTIALLY }
                .orEmpty(),
        )

        requestSubject.onNext(RefundRequestHolder(data))
    }

    /**
     * Carries two event kinds, ShowDefaultRefundFlow and RefundRequestHolder, and each observer
     * filters its kind with ofType. A PublishSubject drops events sent before a subscriber exists,
     * so the observers are attached in init, which runs after this declaration.
     */
    private val requestSubject: PublishSubject<Any> = PublishSubject.create()

    private var dismissEvent = SingleLiveEvent<Unit>()

    /**
     * take(1) completes the chain after the first holder, so later holders pushed into the subject
     * are ignored for the rest of this ViewModel's life.
     */
    private fun observeRefundRequests() {
        val refundRequestEvents = requestSubject
            .ofType<RefundRequestHolder>()

        // Only the first refund request is sent
        val refundRequestResult = refundRequestEvents
            .take(1)
            .map(RefundRequestHolder::getRequest)
            .flatMapCompletable(::sendRequestRefund)
            .subscribeBy(
                onError = Throwable::printStackTrace,
            )

        add(refundRequestResult)
    }

    /**
     * Results are observed on the main thread before the router and LiveData are touched.
     * onErrorComplete turns a failure, after it is reported, into completion, so the outer chain
     * ends through its normal path rather than reaching printStackTrace.
     */
    private fun sendRequestRefund(data: TicketRefundData): Completable {
        showRefundLoading()
        return refundComponent.getCalreNiaConfig().submitRefund(data)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onRefundRequestSent() }
            .doOnError(::handleErrorRefundRequestEvent)
            .onErrorComplete()
    }

    private fun onRefundRequestSent() {
        reportRefundSuccess()
        router.fetchParamsResult(requestId, RefundRequestedResult(getBookingId(), localeLiveData.value ?: ""))
    }

    /**
     * Each ShowDefaultRefundFlow event triggers a new seat map repository call. Errors are printed
     * and replaced with an empty stream for that call only, so one failure does not end the outer
     * subscription. Each emitted Boolean goes to handleSuccessShowDefaultRefundFlowEvent.
     */
    private fun observeRefundRoutes() {
        val getRefundRouter = requestSubject
            .ofType<ShowDefaultRefundFlow>()
            .flatMap {
                refundComponent.getSeatMapRepository().invoke()
                    .doOnError(Throwable::printStackTrace)
                    .onErrorResumeNext { Observable.empty() }
            }
            .subscribeBy(
                onError = Throwable::printStackTrace,
                onNext = ::handleSuccessShowDefaultRefundFlowEvent,
            )

        add(getRefundRouter)
    }

    @SuppressLint("CheckResult")
    private fun observeLocale() {
        staticTextsComponent.dependencies
            .loadStatus()
            .subscribeBy { localeLiveData.value = it.text }
    }

    /**
     * Uses the constructor's screenType, so a train-only REFUND, whose initial state type is
     * RZD_REFUND, still sends the refund show event. Other types send nothing here.
     */
    private fun initAnalytics() {
        when (screenType) {
            RefundScreenType.REFUND -> analytics.sendOrderRefundShowEvent(analyticsState)
            RefundScreenType.EXCHANGE -> analytics.sendOrderRefundVoluntaryEvent(isExchangeAvailable(), analyticsState)
            else -> Unit
        }
    }

    /**
     * Switches the screen to the calculation view with a loading flag, then requests the amount on
     * the io scheduler. Any failure closes all screens.
     */
    private fun calculateAutoRefund() {
        analytics.sendOrderAutoRefundShowEvent(
            analyticsState,
            getState().value?.refundedTotalAmount ?: 0L,
        )

        stateLiveData.updateValue {
            copy(
                type = RefundScreenType.AUTO_REFUND_CALCULATE,
                isAutoRefundCalculationLoading = true,
            )
        }

        val disposable = refundComponent.getSegmentRepository().requestRefund()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRefundCalculationResult) { router.closeAll() }
        add(disposable)
    }

    /**
     * Starts the expiry timer, which is canceled when the user submits. A null amount from the
     * calculation is stored as 0.
     */
    private fun onRefundCalculationResult(result: RefundCalculationResult) {
        timeoutManager.startTimeout(this, ::onDataExpire)
        stateLiveData.updateValue {
            copy(
                type = RefundScreenType.AUTO_REFUND_CALCULATE,
                isAutoRefundCalculationLoading = false,
                refundedTotalAmount = result.refundedTotalAmount ?: 0L,
            )
        }
    }

    private fun onDataExpire() {
        router.fetchParamsResult(requestId, AutoRefundExpire)
    }

    /**
     * The reason is reported only when voluntary refund is unavailable; otherwise null is sent.
     * The exchange branch reports whether the return date is shown and the start-end range, and
     * the tickets-count branches report the description and scope.
     */
    private fun sendSubmitAnalytics() {
        val state = getState().value ?: return
        val category = state.category ?: CancellationKind.VOLUNTARY
        val reason = if (!state.isVoluntaryAvailable) state.reason?.backendName() else null

        when (state.type) {
            RefundScreenType.REFUND,
            RefundScreenType.AUTO_REFUND_CALCULATE,
            RefundScreenType.AUTO_REFUND_LOADING,
            RefundScreenType.RZD_REFUND ->
                analytics.sendOrderRefundSubmitEvent(analyticsState, category.analyticsName(), reason)

            RefundScreenType.EXCHANGE ->
                analytics.sendOrderRefundDatesEvent(
                    analyticsState,
                    category.analyticsName(),
                    state.isReturnDateVisible,
                    dateRangeOf(state.startDate, state.endDate),
                )

            RefundScreenType.REFUND_TICKETS_COUNT,
            RefundScreenType.EXCHANGE_TICKETS_COUNT ->
                analytics.sendOrderRefundFeedbackEvent(state.ticketDescription, state.ticketsCount, analyticsState)
        }
    }

    private fun reportAutoRefundError(error: Throwable, refundedTotalAmount: Long?) {
        reportRefundError(error, true, refundedTotalAmount)
    }

    /**
     * Sends nothing when the state is null. Regular and automatic failures both use the
     * auto-refund error event, told apart by isAutoRefund, which defaults to false.
     */
    private fun reportRefundError(
        error: Throwable?,
        isAutoRefund: Boolean = false,
        refundedTotalAmount: Long? = null,
    ) {
        val state = getState().value ?: return
        analytics.sendOrderAutoRefundErrorEvent(
            analyticsState,
            error?.message,
            isAutoRefund,
            refundedTotalAmount,
            state.ticketsCount,
        )
    }

    private fun reportRefundSuccess(isAutoRefund: Boolean = false, refundedTotalAmount: Long? = null) {
        val state = getState().value ?: return
        analytics.sendOrderRefundResultEvent(analyticsState, isAutoRefund, refundedTotalAmount, state.ticketsCount)
    }

    /**
     * true ends the flow through the dismiss event; false submits a refund request with the
     * default isRzd false.
     */
    private fun handleSuccessShowDefaultRefundFlowEvent(isCancelSeatsAvailable: Boolean) {
        if (isCancelSeatsAvailable) {
            finishRefundFlow()
        } else {
            submitRzdRefund()
        }
    }

    private fun handleErrorRefundRequestEvent(error: Throwable) {
        reportRefundError(error)
        // Same split as in the exchange path: IOException maps to UnexpectedErrorResult, and any
        // other error maps to RefundErrorResult.
        if (error is IOException) {
            router.fetchParamsResult(requestId, UnexpectedErrorResult)
        } else {
            router.fetchParamsResult(requestId, RefundErrorResult)
        }
    }

    /**
     * Runs after all property initializers above it, including requestSubject and dismissEvent.
     * Both observers subscribe here, before any user action can push an event.
     */
    init {
        initAnalytics()
        observeRefundRoutes()
        observeRefundRequests()
        observeLocale()
    }

    fun selectTicketsCount(ticketsCount: RefundScope) {
        stateLiveData.updateValue {
            copy(ticketsCount = ticketsCount)
        }
    }

    fun openRzdRefundScreen() {
        router.openRefundArticle(RefundArticle.RZD_REFUND)
    }

    fun onRuleLinkClick() {
        router.openRefundArticle(RefundArticle.AVIA_REFUND)
    }

    /**
     * Uses the Russian genitive form only when the ticket response's languageCode is exactly "ru";
     * a null response or any other code selects English.
     */
    fun getBrandTitle(): String {
        val brand = appEnvironmentRepository.appBrand()
        val response = bookingRepo.getTicketResponse()
        return brand.getTitle(
            if (response?.languageCode == "ru") {
                AppBrand.BrandLanguage.Russian(AppBrand.Case.GENITIVE)
            } else {
                AppBrand.BrandLanguage.English
            }
        )
    }

    fun getBookingId(): String = screenState.getBookingId()

    fun getDismissEvent(): SingleLiveEvent<Unit> = dismissEvent

    /**
     * A train-only REFUND starts on RZD_REFUND. When exchange is unavailable, the category is
     * preset to COMPELLED and isVoluntaryAvailable is false. Both come from the same
     * isSecondaryOption flag, so voluntary refund is available exactly when exchange is.
     */
    private fun buildInitialState() = RefundViewState(
        type = if (isTrainOnly() && screenType == RefundScreenType.REFUND) {
            RefundScreenType.RZD_REFUND
        } else {
            screenType
        },
        category = CancellationKind.COMPELLED.takeIf { !isExchangeAvailable() },
        isVoluntaryAvailable = isExchangeAvailable(),
        isReturnDateVisible = isReturnDateAllowed(),
        isAutoVoid = isFeeVisible(),
    )
}
