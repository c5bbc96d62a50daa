/*
 * Drives a seat-picking screen by turning interactor streams (step state, aircraft scheme, seat
 * prices, passenger picks, validation) into LiveData and one-shot events for the view. User
 * actions go through dispatch into ActionProcessor, which throttles them and maps each one to an
 * interactor call; only Info and SunPercentage actions produce a pickerResults value. Booking
 * starts whenever paymentAvailableFlow emits true. In the flow opened without details it runs
 * checkout and then seat confirmation in sequence; otherwise it opens the selection-details route.
 * The seats snapshot and isChildValidationEnabled are filled by init subscriptions and read later
 * by childSeatsToReset when Next or Skip arrives, and openedWithoutDetails stays false until
 * onOpened is called.
 */
package app.drarevan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.fragment.BaseViewModel
import app.seatselection4.SeatLegend as CheapestSeats
import app.di.network.LormeToPresenter as AnalyticsInteractor
import app.config5.AppConfigRepo as AppConfigurationRepo
import checkout.CheckoutSeatSelectionUseCase
import app.format.formatDate
import app.seats.SeatsAnalyticsEvent as AnalyticsDialog
import seat.model.SeatsBookingError as AnalyticsError
import app.ui.trigger
import app.ui.toLiveData
import calrenia.store.AircraftPopulator as AircraftSchemeInteractor
import calrenia.store.TargetPricesProvider as CheapestSeatsInteractor
import calrenia.store.CalreNiaStore as PassengersInteractor
import calrenia.store.SelectionStateProvider as StepInteractor
import calrenia.store.SunPercentageProvider as SunCalcInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.dialog2.SingleLiveEvent
import app.logging.ExceptionLogger as AppLog
import app.seats3.SeatSelectionRouter as CalreNiaRouter
import app.seatselection.galvero.SeatSelectionGalveRoInteractor as GalveRoInteractor
import app.seats3.SeatSelectionRouter
import ru.zenvinex.core.main.model.TransportStation
import seataction.CalreNiaAction
import seataction.CalreNiaResult
import app.journey.Aircraft as AircraftScheme
import app.journey.Passenger2 as Passenger
import app.journey.SeatChoice as SeatState
import calrenia.R
import booking.source.BookingDataSource as StaticTextRepository
import app.content2.ChildSeatMapValidationConfig as ChildValidationConfig
import app.drarevan.MessageLevel as ChildSeatNoticeState
import text.TextArg
import text.UiText
import hosts.BaseUrlProvider as SeatPickerUrlProvider

class ReserveSeatsViewModel internal constructor(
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

    /**
     * Written only by resolveChildSeatNotice, so childSeatsToReset returns an empty map until the
     * combined validation stream has emitted with a listed airline and the config flag on.
     */
    private var isChildValidationEnabled = false

    /**
     * Declared before the init block, because property initializers run in declaration order and
     * init subscribes to its results.
     */
    private val actionProcessor: ActionProcessor = ActionProcessor()

    /**
     * Each price emission becomes legend items sorted ascending by the lower bound of their price
     * range, e.g. entries starting at 500 and 200 come out as 200 then 500.
     */
    private val cheapestSeats: Observable<List<CheapestSeats.SeatLegendItem>> = cheapestSeatsInteractor.pricesFlow
        .map { seatsByCategory ->
            seatsByCategory.entries.asSequence()
                .map { CheapestSeats.SeatLegendItem(it.key, it.value) }
                .sortedBy { it.priceRange.first.amount }
                .toList()
        }

    /**
     * Carries only the Info and SunPercentage results, because every other action maps to a
     * Completable turned into an empty Maybe.
     */
    val pickerResults: SingleLiveEvent<CalreNiaResult> = SingleLiveEvent()
    val closeEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val slowLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * False until onOpened runs; booking, slow-loading and analytics branches all read it at the
     * moment they fire.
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
    /**
     * Starts INVISIBLE and changes only after seatValidatedFlow, the airline and the validation
     * config have each emitted at least once.
     */
    internal val childSeatNotice: MutableLiveData<ChildSeatNoticeState> = MutableLiveData(ChildSeatNoticeState.INVISIBLE)
    /** The seat map's unavailable notice stands where the scheme is not available. */
    val isUnavailableVisible: LiveData<Boolean> = isSchemeAvailable.map { !it }
    /** The flight header with its reset button goes with the seat map. */
    val isFlightHeaderVisible: LiveData<Boolean> = isSchemeAvailable
    /** Choosing seats later is offered to the flow opened without details. */
    val isChooseLaterButtonVisible: LiveData<Boolean> = openedWithoutDetails

    /**
     * Emits only after both flows have emitted; the Boolean from passengerSelectedFlow is passed
     * on as isFreeSeatAvailable.
     */
    internal val passengersState: LiveData<PassengersState> = Observable.combineLatest(
        passengersInteractor.stateFlow,
        passengersInteractor.passengerSelectedFlow,
        BiFunction { state: PassengersInteractor.State, isFreeSeatAvailable: Boolean ->
            mapState(state, isFreeSeatAvailable)
        }
    ).toLiveData()

    val cheapestSeatItems: LiveData<List<CheapestSeats.SeatLegendItem>> = cheapestSeats.toLiveData()

    /**
     * Pairs the legend with the full name of the pick found by findPickByIndex, or an empty name
     * when there is none, through the two-argument CheapestSeats constructor.
     */
    val cheapestSeatsModel: LiveData<CheapestSeats> = Observable.combineLatest(
        cheapestSeats,
        passengersInteractor.stateFlow.map { it.findPickByIndex()?.fullName ?: "" },
        BiFunction(::CheapestSeats)
    ).toLiveData()

    /**
     * Latest passenger picks from stateFlow, kept so childSeatsToReset can read them synchronously
     * when an action arrives.
     */
    private var seats: Map<Passenger, SeatState> = emptyMap()

    init {
        // Loaded once per view model; its result feeds the child-notice combination below.
        val childValidationConfig = staticTextRepository.loadDetails()
        // Every step emission refreshes the title, date, route and hint together on the main
        // thread.
        add(
            stepInteractor.stateFlow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { step ->
                    step.showStepCounter()
                    step.showDate()
                    step.showRoute()
                    step.showHint()
                }
        )
        // False emissions are dropped, and each true emission starts a new booking attempt.
        add(
            passengersInteractor.paymentAvailableFlow
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bookSeats() }
        )
        // The segment-selection analytics event is sent only in the flow opened without details,
        // but the screen closes in both flows.
        add(
            passengersInteractor.seatSelectionLockedFlow
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (openedWithoutDetails.value == true) {
                        analyticsInteractor.trackSegmentsSelection()
                    }
                    closeEvent.trigger()
                }
        )
        // The action is disabled as soon as this subscribes, before any value;
        // distinctUntilChanged then skips repeats, so only a change of readiness rewrites the
        // three flags.
        add(
            passengersInteractor.seatReservedFlow
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isActionEnabled.value = false }
                .distinctUntilChanged()
                .subscribe { isReady ->
                    isEmptyVisible.value = !isReady
                    isActionEnabled.value = isReady
                    // Shares isSchemeAvailable with the aircraft subscription below, so whichever
                    // emits last decides its value.
                    isSchemeAvailable.value = isReady
                }
        )
        // Recomputed whenever any of the three sources emits; resolving the notice also updates
        // isChildValidationEnabled as a side effect.
        add(
            Observable.combineLatest(
                passengersInteractor.seatValidatedFlow,
                stepInteractor.stateFlow.map { it.segment.airline },
                childValidationConfig.toObservable(),
                Function3 { validationError: Boolean, airline: String, config: ChildValidationConfig ->
                    resolveChildSeatNotice(validationError, airline, config)
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { childSeatNotice.value = it })
        )
        // Forwards processor results to the one-shot event the view consumes.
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
                // Reads the flag when the timer fires, so an onOpened(true) call within the 10
                // seconds still counts.
                if (openedWithoutDetails.value == true) {
                    slowLoading.value = true
                }
            }
        // The first scheme emission or an error ends both the loading state and the slow-loading
        // timer.
        add(
            aircraftSchemeInteractor.aircraftFlow
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs at subscription, so the loader shows and the action stays disabled
                    // until a scheme or an error arrives.
                    isSchemeLoading.value = true
                    isActionEnabled.value = false
                }
                .subscribe({ scheme ->
                    slowLoadingTimer.dispose()
                    slowLoading.value = false
                    isSchemeLoading.value = false
                    // A scheme with no rows counts as unavailable, and the previously shown scheme
                    // is left in aircraftScheme.
                    if (scheme.rows.isNotEmpty()) {
                        aircraftScheme.value = scheme
                        isSchemeAvailable.value = true
                    } else {
                        isSchemeAvailable.value = false
                    }
                }, {
                    // On error the scheme is marked unavailable and the action stays disabled,
                    // whatever seatReservedFlow last set.
                    slowLoadingTimer.dispose()
                    slowLoading.value = false
                    isSchemeLoading.value = false
                    isSchemeAvailable.value = false
                    isActionEnabled.value = false
                })
        )
        // Keeps the seats snapshot current for childSeatsToReset.
        add(
            passengersInteractor.stateFlow
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { seats = it.passengersPicks }
        )
    }

    /**
     * A station or city that is not found becomes an empty text argument, so the route string is
     * still built with one side blank.
     */
    private fun StepInteractor.State.showRoute() {
        val departureCity = transportStations[segment.departure.locationIata]?.cityName
        val departure = TextArg.text(departureCity ?: "")
        val arrivalCity = transportStations[segment.arrival.locationIata]?.cityName
        routeText.value = UiText.resource(R.string.seat_picker_route, departure, TextArg.text(arrivalCity ?: ""))
    }

    private fun StepInteractor.State.showDate() {
        val date = formatDate(segment.departure.date)
        dateText.value = UiText.raw(date)
    }

    private fun StepInteractor.State.showHint() {
        // An IATA code with no known station counts as not railway; one railway end is enough to
        // show the rail hint.
        val isDepartureRailway = transportStations[segment.departure.locationIata]?.type == TransportStation.Type.RZD
        val isArrivalRailway = transportStations[segment.arrival.locationIata]?.type == TransportStation.Type.RZD
        hintText.value = if (isDepartureRailway || isArrivalRailway) {
            UiText.resource(R.string.seat_picker_rail_hint)
        } else {
            UiText.resource(R.string.seat_picker_hint)
        }
    }

    private fun StepInteractor.State.showStepCounter() {
        // Fills the step template with the active step and the total, e.g. 2 and 3.
        stepTitle.value = UiText.resource(R.string.seat_picker_step, TextArg.value(activeStep), TextArg.value(stepsCount))
    }

    /**
     * Each call adds another subscription to observeEnabled; true resets the cart and the
     * selection without waiting and re-enables the action, false sends analytics and closes.
     */
    private fun onSeatsNotBooked() {
        analyticsInteractor.trackSeatSelectionShow(AnalyticsDialog.SEATS_NOT_BOOKED)
        add(
            seatSelectionRouter.observeEnabled()
                .subscribe { retry ->
                    if (retry) {
                        analyticsInteractor.trackSeatSelectionClick(AnalyticsDialog.SEATS_NOT_BOOKED)
                        galveRoInteractor.resetCart().subscribe()
                        passengersInteractor.clearSelection().subscribe()
                        isActionEnabled.value = true
                    } else {
                        analyticsInteractor.trackSeatSelectionSkip(AnalyticsDialog.SEATS_NOT_BOOKED)
                        analyticsInteractor.loadSegmentsAndSeats()
                        closeEvent.trigger()
                    }
                }
        )
    }

    /**
     * Flattens the picks and unvalidated picks maps into PassengerPick lists in the maps'
     * iteration order.
     */
    private fun mapState(state: PassengersInteractor.State, isFreeSeatAvailable: Boolean): PassengersState {
        return PassengersState(
            state.activeIndex,
            state.activeSelection,
            state.passengersPicks.map { PassengerPick(it.key, it.value) },
            isFreeSeatAvailable,
            state.unvalidatedPicks.map { PassengerPick(it.key, it.value) }
        )
    }

    // Picks the child seat choices to reset, depending on how adults and children are seated.
    private fun childSeatsToReset(): Map<Passenger, SeatState> {
        // With no children, or validation off, nothing is reset.
        val children = seats.keys.filter { it.type == Passenger.PassengerType.CHILD }
        if (isChildValidationEnabled && children.isNotEmpty()) {
            val childSeats = seats.filter { it.key.type == Passenger.PassengerType.CHILD }
            val adultSeats = seats.filter { it.key.type == Passenger.PassengerType.ADULT }
            // On an empty adult map, all is true and any is false, so with no adults both
            // allAdultsSeated and noAdultSeated hold.
            val allAdultsSeated = adultSeats.all { isSeatEntry(it) }
            val anyAdultSeated = adultSeats.any { isSeatEntry(it) }
            val noAdultSeated = !anyAdultSeated
            val allChildrenSeated = childSeats.all { isSeatEntry(it) }
            val notAllChildrenSeated = !allChildrenSeated
            val anyChildSeated = childSeats.any { isSeatEntry(it) }
            val noChildSeated = !anyChildSeated
            // Checked first: with every adult seated but some child not, children without a
            // SeatAssignment are reset; with no adults, child A seated and child B not, this rule
            // already applies and returns only B.
            if (allAdultsSeated && notAllChildrenSeated) {
                return childSeats.filter { it.value !is SeatState.SeatAssignment }
            }
            // No adult seated while some child is: the children holding an assignment are reset.
            if (noAdultSeated && anyChildSeated) {
                return childSeats.filter { it.value is SeatState.SeatAssignment }
            }
            if (noAdultSeated && allChildrenSeated) {
                return childSeats.filter { it.value is SeatState.SeatAssignment }
            }
            // Some adult seated and no child seated: the children without an assignment are reset.
            if (anyAdultSeated && noChildSeated) {
                return childSeats.filter { it.value !is SeatState.SeatAssignment }
            }
            // Otherwise adults and children are both partly seated; getNearbySeats of each adult
            // assignment gives the values compared below with child seat rows.
            val adultSeatNumbers = adultSeats.values
                .filterIsInstance<SeatState.SeatAssignment>()
                .flatMap { getNearbySeats(it) }
                .distinct()
                .toList()
            // A child is reset when its seat row is not in that list; a child without an
            // assignment yields a null row and is reset unless the list holds null.
            return childSeats.filter { entry ->
                !adultSeatNumbers.contains((entry.value as? SeatState.SeatAssignment)?.seat?.number?.row)
            }
        }
        return emptyMap()
    }

    /**
     * Turns the action off and shows booking progress before the chained calls start, so the
     * button cannot start a second run.
     */
    private fun bookSeats() {
        if (openedWithoutDetails.value == true) {
            isBooking.value = true
            isActionEnabled.value = false
            // concatArray starts confirmation only after checkout completes; a failure in either
            // step runs that step's doOnError and then the error consumer, so SEATS_BOOKING_ERROR
            // is tracked at both points.
            add(
                Completable.concatArray(
                    checkoutSeatSelectionUseCase.execute().doOnError {
                        analyticsInteractor.trackErrors(AnalyticsError.SEATS_BOOKING_ERROR)
                        onSeatsNotBooked()
                    },
                    registerOnline()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        analyticsInteractor.loadSegmentsAndSeats()
                        isBooking.value = false
                        closeEvent.trigger()
                    }, {
                        analyticsInteractor.trackErrors(AnalyticsError.SEATS_BOOKING_ERROR)
                        isBooking.value = false
                    })
            )
        } else {
            // The flow opened with details does not book here; it moves on to the details route.
            router.openSelectionDetails()
        }
    }

    /**
     * Confirmation success sends the online-registration event; failure tracks the error and shows
     * the not-booked dialog.
     */
    private fun registerOnline(): Completable {
        return galveRoInteractor.confirmSeats()
            .doOnComplete { analyticsInteractor.trackOnlineRegistration() }
            .doOnError {
                analyticsInteractor.trackErrors(AnalyticsError.SEATS_BOOKING_ERROR)
                onSeatsNotBooked()
            }
    }

    private fun resolveChildSeatNotice(
        validationError: Boolean,
        airline: String,
        childValidationConfig: ChildValidationConfig
    ): ChildSeatNoticeState {
        // Both are needed: the airline must be listed in the first validation entry, and the
        // current app config must enable child-seat validation; first throws if the validation
        // list is empty.
        isChildValidationEnabled = childValidationConfig.validation.first().airlines.contains(airline) &&
            appConfigurationRepo.getCurrentConfig().isChildSeatValidationEnabled
        if (!isChildValidationEnabled) {
            return ChildSeatNoticeState.INVISIBLE
        }
        // With validation on, the notice shows the error state for a failed validation and the
        // info state otherwise.
        return if (validationError) ChildSeatNoticeState.VALIDATION_ERROR else ChildSeatNoticeState.INFO
    }

    /**
     * Reads the current value of the provided base URL at call time.
     */
    fun calreNiaBaseUrl(): String = calreNiaUrlProvider.provideBaseUrl().value

    /**
     * Lets the view clear the loader on its own, apart from the aircraft stream.
     */
    fun hideSchemeLoading() {
        isSchemeLoading.value = false
    }

    /**
     * Tracks the close, then emits the close event.
     */
    fun onCloseClick() {
        analyticsInteractor.trackClose()
        closeEvent.value = Unit
    }

    /**
     * Segment analytics are sent only for the flow opened without details, and the flag is stored
     * after they are sent.
     */
    fun onOpened(openedWithoutDetails: Boolean) {
        if (openedWithoutDetails) {
            analyticsInteractor.trackSegmentsLoaded()
            analyticsInteractor.sendLormeToSegments()
        }
        this.openedWithoutDetails.value = openedWithoutDetails
    }

    fun dispatch(action: CalreNiaAction) {
        actionProcessor.dispatch(action)
    }

    /**
     * Actions pass through a PublishSubject, so any action dispatched before results is subscribed
     * is dropped.
     */
    private inner class ActionProcessor {
        private val actions: PublishSubject<CalreNiaAction> = PublishSubject.create()
        /**
         * throttleFirst lets through only the first action in each 500 ms window, e.g. Next at 0
         * ms and 300 ms runs once, and another at 600 ms runs again; flatMapMaybe lets the
         * resulting calls overlap.
         */
        val results: Observable<CalreNiaResult> = actions
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .flatMapMaybe(::react)

        private fun selectPassenger(action: CalreNiaAction.SelectPassenger): Maybe<CalreNiaResult> =
            passengersInteractor.passengerSelectionCompletable(action.passenger).toMaybe()

        /**
         * Records the message as an exception and emits no result.
         */
        private fun reportError(message: String): Maybe<out CalreNiaResult> =
            Maybe.fromAction<CalreNiaResult> { applog.recordException(Throwable(message)) }

        private fun back(): Maybe<CalreNiaResult> =
            passengersInteractor.resetSelection().toMaybe()

        /**
         * The reset set is computed when the action is handled, from the latest seats snapshot.
         */
        private fun next(): Maybe<CalreNiaResult> =
            passengersInteractor.buildUnvalidatedCompletable(childSeatsToReset()).toMaybe()

        /**
         * Clear is served by completeSelection and produces no result.
         */
        private fun clear(): Maybe<CalreNiaResult> =
            passengersInteractor.completeSelection().toMaybe()

        /**
         * The when covers every action type, and each returned Maybe is built before its errors
         * are handled.
         */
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
            // Errors are logged and turned into completion, so one failing action does not end
            // results and later actions still reach flatMapMaybe.
            return result
                .doOnError { applog.recordException(it) }
                .onErrorComplete()
        }

        /**
         * Built lazily, so the Info result is created only when the Maybe is subscribed.
         */
        private fun openInfo(action: CalreNiaAction.OpenInfo): Maybe<CalreNiaResult> =
            Maybe.fromCallable { CalreNiaResult.Info(action.info) }

        private fun selectSeat(action: CalreNiaAction.SelectSeat): Maybe<CalreNiaResult> =
            passengersInteractor.seatSelectionCompletable(action.seat).toMaybe()

        /**
         * Skip differs from Next only in calling validatedCompletable with the same reset set.
         */
        private fun skip(): Maybe<CalreNiaResult> =
            passengersInteractor.validatedCompletable(childSeatsToReset()).toMaybe()

        /**
         * Takes only the first sun percentage; an empty flow fails with an error that react logs
         * and swallows.
         */
        private fun sunPercentage(): Maybe<out CalreNiaResult> =
            solvaRiaInteractor.sunPercentageFlow
                .firstOrError()
                .map { CalreNiaResult.SunPercentage(it) }
                .toMaybe()

        /**
         * Called from the public dispatch; pushes the action into the throttled stream.
         */
        fun dispatch(action: CalreNiaAction) {
            actions.onNext(action)
        }
    }
}
