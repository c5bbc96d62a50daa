package app.drarevan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import cheapest.CheapestSeats
import checkout.AnalyticsInteractor
import checkout.CheckoutSeatSelectionUseCase
import config.AppConfigurationRepo
import dateformat.formatDate
import dialogs.AnalyticsDialog
import errors.AnalyticsError
import extensions.emit
import app.ui.toLiveData
import interactor.AircraftSchemeInteractor
import interactor.CheapestSeatsInteractor
import interactor.PassengersInteractor
import interactor.StepInteractor
import interactor.SunCalcInteractor
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.dialog2.SingleLiveEvent
import logging.AppLog
import navigation.CalreNiaRouter
import galvero.GalveRoInteractor
import app.seats3.SeatSelectionRouter
import ru.zenvinex.core.main.model.TransportStation
import seataction.CalreNiaAction
import seataction.CalreNiaResult
import seatmodel.AircraftScheme
import seatmodel.Passenger
import seatmodel.PassengerKind
import seatmodel.SeatState
import calrenia.R
import statictext.StaticTextRepository
import textmodel.ChildValidationConfig
import text.TextArg
import text.UiText
import urls.SeatPickerUrlProvider

class ReserveSeatsViewModel(
    stepInteractor: StepInteractor,
    aircraftSchemeInteractor: AircraftSchemeInteractor,
    cheapestSeatsInteractor: CheapestSeatsInteractor,
    staticTextRepository: StaticTextRepository,
    private val calreNiaUrlProvider: SeatPickerUrlProvider,
    private val passengersInteractor: PassengersInteractor,
    private val solvaRiaInteractor: SunCalcInteractor,
    private val galveRoInteractor: GalveRoInteractor,
    private val checkoutSeatSelectionUseCase: CheckoutSeatSelectionUseCase,
    private val router: CalreNiaRouter,
    private val seatSelectionRouter: SeatSelectionRouter,
    private val applog: AppLog,
    private val analyticsInteractor: AnalyticsInteractor,
    private val appConfigurationRepo: AppConfigurationRepo
) : BaseViewModel() {

    private var isChildValidationEnabled = false

    private val actionProcessor: ActionProcessor = ActionProcessor()

    /**
     * Categories are ordered by the amount of their cheapest offer, lowest first.
     */
    private val cheapestSeats: Observable<List<CheapestSeats.Item>> = cheapestSeatsInteractor.observeCheapestSeats()
        .map { seatsByCategory ->
            seatsByCategory.entries.asSequence()
                .map { CheapestSeats.Item(it.key, it.value) }
                .sortedBy { it.cheapestOffer.second.amount }
                .toList()
        }

    val pickerResults: SingleLiveEvent<CalreNiaResult> = SingleLiveEvent()
    val closeEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val slowLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Defaults to false until onOpened is called, so the booking, skip tracking and slow-loading
     * paths stay inactive before then.
     */
    private val openedWithoutDetails: MutableLiveData<Boolean> = MutableLiveData(false)
    val stepTitle: MutableLiveData<UiText> = MutableLiveData()
    val dateText: MutableLiveData<UiText> = MutableLiveData()
    val routeText: MutableLiveData<UiText> = MutableLiveData()
    val hintText: MutableLiveData<UiText> = MutableLiveData()
    val aircraftScheme: MutableLiveData<AircraftScheme> = MutableLiveData()
    val isSchemeLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSchemeAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    val isEmptyVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isBooking: MutableLiveData<Boolean> = MutableLiveData(false)
    val isActionEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val childSeatNotice: MutableLiveData<ChildSeatNoticeState> = MutableLiveData(ChildSeatNoticeState.INVISIBLE)

    val passengersState: LiveData<PassengersState> = Observable.combineLatest(
        passengersInteractor.observeState(),
        passengersInteractor.observeFreeSeatAvailability(),
        BiFunction { state: PassengersInteractor.State, isFreeSeatAvailable: Boolean ->
            mapState(state, isFreeSeatAvailable)
        }
    ).toLiveData()

    val cheapestSeatItems: LiveData<List<CheapestSeats.Item>> = cheapestSeats.toLiveData()

    /**
     * Pairs the sorted items with the selected passenger's id, or "" when no passenger is
     * selected.
     */
    val cheapestSeatsModel: LiveData<CheapestSeats> = Observable.combineLatest(
        cheapestSeats,
        passengersInteractor.observeState().map { it.selectedPassenger?.id ?: "" },
        BiFunction(::CheapestSeats)
    ).toLiveData()

    /**
     * Copy of the latest passenger seats, kept so childSeatsToReset can read them synchronously
     * when back, next or skip is dispatched.
     */
    private var seats: Map<Passenger, SeatState> = emptyMap()

    init {
        val childValidationConfig = staticTextRepository.seatSelectionTexts().childValidationConfig()
        add(
            stepInteractor.observeStep()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { step ->
                    step.showStepCounter()
                    step.showDate()
                    step.showRoute()
                    step.showHint()
                }
        )
        add(
            passengersInteractor.observeNextClicks()
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bookSeats() }
        )
        add(
            passengersInteractor.observeCloseClicks()
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A skip is tracked only for the flow opened without details. onCloseClick
                    // tracks a close instead and never tracks a skip.
                    if (openedWithoutDetails.value == true) {
                        analyticsInteractor.trackSkip()
                    }
                    closeEvent.emit()
                }
        )
        add(
            passengersInteractor.observeSeatsReady()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isActionEnabled.value = false }
                .distinctUntilChanged()
                .subscribe { isReady ->
                    isEmptyVisible.value = !isReady
                    isActionEnabled.value = isReady
                    isSchemeAvailable.value = isReady
                }
        )
        add(
            Observable.combineLatest(
                passengersInteractor.observeChildValidationError(),
                stepInteractor.observeStep().map { it.segment.airline },
                childValidationConfig.toObservable(),
                Function3 { validationError: Boolean, airline: String, config: ChildValidationConfig ->
                    resolveChildSeatNotice(validationError, airline, config)
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { childSeatNotice.value = it })
        )
        add(
            actionProcessor.results
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pickerResults.value = it }
        )
        // Flags slow loading if the scheme has not arrived within 10 seconds.
        val slowLoadingTimer = Completable.timer(10L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The slow-loading notice is only raised for the flow opened without details.
                if (openedWithoutDetails.value == true) {
                    slowLoading.value = true
                }
            }
        add(
            aircraftSchemeInteractor.observeScheme()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isSchemeLoading.value = true
                    isActionEnabled.value = false
                }
                .subscribe({ scheme ->
                    slowLoadingTimer.dispose()
                    slowLoading.value = false
                    isSchemeLoading.value = false
                    // A scheme without a layout is not published and is reported as unavailable.
                    // The seats-ready observer also writes isSchemeAvailable, so whichever emits
                    // last decides.
                    if (scheme.layout != null) {
                        aircraftScheme.value = scheme
                        isSchemeAvailable.value = true
                    } else {
                        isSchemeAvailable.value = false
                    }
                }, {
                    slowLoadingTimer.dispose()
                    slowLoading.value = false
                    isActionEnabled.value = false
                })
        )
        add(
            passengersInteractor.observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { seats = it.seats }
        )
    }

    private fun StepInteractor.Step.showRoute() {
        // An unknown station code gives an empty city name instead of failing.
        val departureCity = stations[segment.departure.locationIata]?.cityName
        val departure = TextArg.text(departureCity ?: "")
        val arrivalCity = stations[segment.arrival.locationIata]?.cityName
        routeText.value = UiText.resource(R.string.seat_picker_route, departure, TextArg.text(arrivalCity ?: ""))
    }

    private fun StepInteractor.Step.showDate() {
        val date = formatDate(segment.departure.date)
        dateText.value = UiText.raw(date)
    }

    private fun StepInteractor.Step.showHint() {
        // The rail hint is shown when either end of the segment is an RZD station.
        val isDepartureRailway = stations[segment.departure.locationIata]?.type == TransportStation.Type.RZD
        val isArrivalRailway = stations[segment.arrival.locationIata]?.type == TransportStation.Type.RZD
        hintText.value = if (isDepartureRailway || isArrivalRailway) {
            UiText.resource(R.string.seat_picker_rail_hint)
        } else {
            UiText.resource(R.string.seat_picker_hint)
        }
    }

    private fun StepInteractor.Step.showStepCounter() {
        stepTitle.value = UiText.resource(R.string.seat_picker_step, TextArg.value(current), TextArg.value(total))
    }

    private fun onSeatsNotBooked() {
        analyticsInteractor.trackDialogShown(AnalyticsDialog.SEATS_NOT_BOOKED)
        add(
            seatSelectionRouter.showSeatsNotBookedDialog()
                .subscribe { retry ->
                    if (retry) {
                        analyticsInteractor.trackDialogConfirmed(AnalyticsDialog.SEATS_NOT_BOOKED)
                        galveRoInteractor.cancel().subscribe()
                        passengersInteractor.clearSelection().subscribe()
                        isActionEnabled.value = true
                    } else {
                        analyticsInteractor.trackDialogDismissed(AnalyticsDialog.SEATS_NOT_BOOKED)
                        analyticsInteractor.trackSeatsConfirmed()
                        closeEvent.emit()
                    }
                }
        )
    }

    private fun mapState(state: PassengersInteractor.State, isFreeSeatAvailable: Boolean): PassengersState {
        return PassengersState(
            state.selectedIndex,
            state.selectedSeat,
            state.seats.map { PassengerSeat(it.key, it.value) },
            isFreeSeatAvailable,
            state.savedSeats.map { PassengerSeat(it.key, it.value) }
        )
    }

    // Picks the child seat choices to reset, depending on how adults and children are seated.
    private fun childSeatsToReset(): Map<Passenger, SeatState> {
        val children = seats.keys.filter { it.type == PassengerKind.Type.CHILD }
        if (isChildValidationEnabled && children.isNotEmpty()) {
            val childSeats = seats.filter { it.key.type == PassengerKind.Type.CHILD }
            val adultSeats = seats.filter { it.key.type == PassengerKind.Type.ADULT }
            val allAdultsSeated = adultSeats.all { hasSeat(it) }
            val anyAdultSeated = adultSeats.any { hasSeat(it) }
            val noAdultSeated = !anyAdultSeated
            val allChildrenSeated = childSeats.all { hasSeat(it) }
            val notAllChildrenSeated = !allChildrenSeated
            val anyChildSeated = childSeats.any { hasSeat(it) }
            val noChildSeated = !anyChildSeated
            // The branches are checked in order and the first match wins. With no adults, all() on
            // the empty adult map is true, so "not all children seated" takes this branch before
            // the no-adult branches below.
            if (allAdultsSeated && notAllChildrenSeated) {
                return childSeats.filter { it.value !is SeatState.Selected }
            }
            if (noAdultSeated && anyChildSeated) {
                return childSeats.filter { it.value is SeatState.Selected }
            }
            if (noAdultSeated && allChildrenSeated) {
                return childSeats.filter { it.value is SeatState.Selected }
            }
            if (anyAdultSeated && noChildSeated) {
                return childSeats.filter { it.value !is SeatState.Selected }
            }
            // Fallback when adults and children are both partly or fully seated. Each child is
            // kept for reset unless its selected seat number is among the adults' seat numbers. A
            // child with no Selected state has a null number and is therefore kept.
            val adultSeatNumbers = adultSeats.values
                .filterIsInstance<SeatState.Selected>()
                .flatMap { seatNumbers(it) }
                .distinct()
                .toList()
            return childSeats.filter { entry ->
                !adultSeatNumbers.contains((entry.value as? SeatState.Selected)?.seat?.info?.number)
            }
        }
        // Child validation is off or there are no children, so nothing is reset.
        return emptyMap()
    }

    private fun bookSeats() {
        // Booking and online registration run only for the flow opened without details. Otherwise
        // the router simply moves on.
        if (openedWithoutDetails.value == true) {
            isBooking.value = true
            isActionEnabled.value = false
            add(
                Completable.concatArray(
                    checkoutSeatSelectionUseCase.execute().doOnError {
                        analyticsInteractor.trackError(AnalyticsError.SEATS_BOOKING_ERROR)
                        onSeatsNotBooked()
                    },
                    registerOnline()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        analyticsInteractor.trackSeatsConfirmed()
                        isBooking.value = false
                        closeEvent.emit()
                    }, {
                        analyticsInteractor.trackError(AnalyticsError.SEATS_BOOKING_ERROR)
                        isBooking.value = false
                    })
            )
        } else {
            router.openNext()
        }
    }

    private fun registerOnline(): Completable {
        return galveRoInteractor.register()
            .doOnComplete { analyticsInteractor.trackOnlineRegistration() }
            .doOnError {
                analyticsInteractor.trackError(AnalyticsError.SEATS_BOOKING_ERROR)
                onSeatsNotBooked()
            }
    }

    private fun resolveChildSeatNotice(
        validationError: Boolean,
        airline: String,
        childValidationConfig: ChildValidationConfig
    ): ChildSeatNoticeState {
        // Only the first airline rule is consulted, and first() throws on an empty list. This also
        // sets the flag that childSeatsToReset reads, so child resets stay off until all three
        // sources above have emitted.
        isChildValidationEnabled = childValidationConfig.airlineRules.first().airlines.contains(airline) &&
            appConfigurationRepo.config.isChildSeatValidationEnabled
        if (!isChildValidationEnabled) {
            return ChildSeatNoticeState.INVISIBLE
        }
        return if (validationError) ChildSeatNoticeState.VALIDATION_ERROR else ChildSeatNoticeState.INFO
    }

    fun calreNiaBaseUrl(): String = calreNiaUrlProvider.provideBaseUrl().value

    fun hideSchemeLoading() {
        isSchemeLoading.value = false
    }

    fun onCloseClick() {
        analyticsInteractor.trackClose()
        closeEvent.value = Unit
    }

    fun onOpened(openedWithoutDetails: Boolean) {
        if (openedWithoutDetails) {
            analyticsInteractor.trackScreenOpened()
            analyticsInteractor.trackOpenedWithoutDetails()
        }
        this.openedWithoutDetails.value = openedWithoutDetails
    }

    fun dispatch(action: CalreNiaAction) {
        actionProcessor.dispatch(action)
    }

    private inner class ActionProcessor {
        private val actions: PublishSubject<CalreNiaAction> = PublishSubject.create()
        /**
         * throttleFirst accepts one action and then drops every action of any kind for the next
         * 500 ms, so a double tap books or advances only once.
         */
        val results: Observable<CalreNiaResult> = actions
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .flatMapMaybe(::react)

        private fun selectPassenger(action: CalreNiaAction.SelectPassenger): Maybe<CalreNiaResult> =
            passengersInteractor.selectPassenger(action.passenger).toMaybe()

        /**
         * Logs the message and completes empty, so no result reaches pickerResults.
         */
        private fun reportError(message: String): Maybe<out CalreNiaResult> =
            Maybe.fromAction<CalreNiaResult> { applog.error(Throwable(message)) }

        private fun back(): Maybe<CalreNiaResult> =
            passengersInteractor.back(childSeatsToReset()).toMaybe()

        private fun next(): Maybe<CalreNiaResult> =
            passengersInteractor.next(childSeatsToReset()).toMaybe()

        private fun clear(): Maybe<CalreNiaResult> =
            passengersInteractor.clear().toMaybe()

        private fun react(action: CalreNiaAction): Maybe<out CalreNiaResult> {
            val result = when (action) {
                is CalreNiaAction.SelectPassenger -> selectPassenger(action)
                is CalreNiaAction.SelectSeat -> selectSeat(action)
                CalreNiaAction.Next -> next()
                CalreNiaAction.Skip -> skip()
                CalreNiaAction.RequestSunPercentage -> sunPercentage()
                CalreNiaAction.Back -> back()
                CalreNiaAction.Clear -> clear()
                is CalreNiaAction.OpenInfo -> openInfo(action)
                is CalreNiaAction.ReportError -> reportError(action.message)
            }
            // onErrorComplete turns a failed action into "no result". Without it, one error would
            // terminate the results stream and every later action would be ignored.
            return result
                .doOnError { this::class.simpleName }
                .onErrorComplete()
        }

        private fun openInfo(action: CalreNiaAction.OpenInfo): Maybe<CalreNiaResult> =
            Maybe.fromCallable { CalreNiaResult.Info(action.info) }

        private fun selectSeat(action: CalreNiaAction.SelectSeat): Maybe<CalreNiaResult> =
            passengersInteractor.selectSeat(action.seat).toMaybe()

        private fun skip(): Maybe<CalreNiaResult> =
            passengersInteractor.skip(childSeatsToReset()).toMaybe()

        /**
         * Uses only the first sun percentage value. An empty source errors here, and react drops
         * that error.
         */
        private fun sunPercentage(): Maybe<out CalreNiaResult> =
            solvaRiaInteractor.observeSunPercentage()
                .firstOrError()
                .map { CalreNiaResult.SunPercentage(it) }
                .toMaybe()

        fun dispatch(action: CalreNiaAction) {
            actions.onNext(action)
        }
    }
}
