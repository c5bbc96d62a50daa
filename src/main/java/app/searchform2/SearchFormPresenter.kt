/*
 * Drives a flight search form. It turns the stored search form into either a simple state (one
 * departure, arrival, outbound and return date) or a composite multi-trip state, holds that state
 * in a BehaviorSubject, and applies edits from place pickers, calendars and add/remove-trip
 * actions. bindFormState must be subscribed first, because every edit reads the current value
 * through withState and does nothing while the subject is still empty. Edits go through
 * updateState, which either pushes an incomplete state straight to the subject or hands a complete
 * query to the repository; bindFormState then receives the rebuilt form from the repository.
 * Analytics calls run only after an update completes.
 */
package app.searchform2

import search.state.SearchActions as SearchFormAnalytics
import search.state.toUiState
import calendar.args.SingleSelectCalendarArgs
import calendar.args.TripDirection
import calendar.args.TwoWayCalendarArgs
import app.config5.AppConfigRepo as ConfigRepo
import app.util4.JodaDates
import app.filters.DateFormatter as TripSearchDateFormatter
import app.search.model2.FlightSearch as SearchFormData
import app.trips.CompositeTripSearchFormState
import app.trips.SimpleTripSearchFormState
import app.trips.TripFormState
import app.trips.TripSearchFormState
import app.trips.ValidationError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.ui.LocaleHelper as LocaleManager
import app.locale.LocalizationSettingSupplier as GetLocalizationChangedStateUseCase
import search3.Failure
import search3.SearchRepository as SearchFormRouter
import org.joda.time.LocalDate
import app.search.model5.CabinClass2 as CabinClass
import app.search.model5.SearchTravelGroup as TravelGroup
import app.search.query.AnyWhereTarget
import app.search.query.ArrivalTarget
import app.search.query.DateSelection
import app.search.query.DepartureTarget
import app.search.query.CodedValue
import app.search.query.SearchQuery
import app.search.query.SingleDate
import resources.R
import ru.zenvinex.core.main.model.TripIndex
import ru.zenvinex.core.main.utils.replaceAt
import app.screen.Screen as SearchSource
import travel.model.Location2 as PlaceObject
import suggest.SuggestScreen
import text.TextTransform
import text.UiText
import text.UiTextArg
import app.locale2.DateUtils
import app.search3.SearchFormStateProvider as GetSearchFormStateUseCase
import app.search3.MissingDatesException
import app.search3.MissingReturnDateException
import app.search3.NoConnectionException
import app.search3.SearchLauncher as PerformSearchUseCase
import app.search3.SearchFormResetter as ReverseTravelDirectionUseCase
import app.search3.SearchQuerySetter as SetSearchQueryUseCase
import app.search3.DepartureUpdater as SetTravelDatesUseCase
import app.search3.RouteUpdater as SetTravelLocationUseCase

/**
 * The form state is tracked in two places: hasLocalState and stateSubject. Every public action
 * returns a Disposable, and the caller owns its lifetime.
 */
class SearchFormPresenter(
    private val getSearchFormState: GetSearchFormStateUseCase,
    private val performSearch: PerformSearchUseCase,
    private val setTravelLocation: SetTravelLocationUseCase,
    private val reverseTravelDirection: ReverseTravelDirectionUseCase,
    private val setTravelDates: SetTravelDatesUseCase,
    private val setSearchQueryUseCase: SetSearchQueryUseCase,
    private val searchFormRouter: SearchFormRouter,
    private val getLocalizationChangedStateUseCase: GetLocalizationChangedStateUseCase,
    private val tripSearchDateFormatter: TripSearchDateFormatter,
    private val configRepo: ConfigRepo,
    private val searchFormAnalytics: SearchFormAnalytics,
) {

    // Set when a state without a search query was pushed locally, reset when the stored form state is emitted again
    private var hasLocalState = false

    /**
     * Stays empty until bindFormState or a local update emits. While it is empty, withState turns
     * every edit, validation and search into a no-op.
     */
    private val stateSubject = BehaviorSubject.create<TripSearchFormState>()

    /**
     * Only the router's clearSearch call is made, and its result is discarded. This presenter's
     * form state is not touched.
     */
    fun openPassengers(): Disposable =
        searchFormRouter.clearSearch()
            .observeOn(Schedulers.io())
            .subscribe()

    /**
     * Reads the stored form once with firstOrError, not the local subject, so edits held only
     * locally are not passed to the calendar.
     */
    fun openTwoWayCalendar(isSelectBackDate: Boolean, source: SearchSource): Disposable =
        getSearchFormState.observeSearchForm().firstOrError()
            .flatMapMaybe { state ->
                val departureCode = state.departure.code
                // A null arrival is passed on as is, so the calendar can open without a
                // destination.
                val arrivalCode = state.arrival?.code
                // Assumes the stored query has at least one trip. An empty trip list throws, and
                // the error ends the chain.
                val thereDate = state.searchQuery.trips[0].date
                // With a single trip there is no second entry, so backDate is null, as in a
                // one-way search.
                val backDate = state.searchQuery.trips.getOrNull(1)?.date
                // If the calendar Maybe completes empty, for example when it is dismissed,
                // flatMapCompletable receives nothing and no dates are written.
                searchFormRouter.getDetails(
                    TwoWayCalendarArgs(
                        departure = departureCode,
                        arrival = arrivalCode,
                        source = source,
                        currentSearchQuery = state.searchQuery,
                        isCompositeTrip = isComplexRoute(),
                        thereDate = thereDate,
                        backDate = backDate,
                        initialTargetDate = if (isSelectBackDate) TripDirection.BACK else TripDirection.THERE,
                    )
                )
            }
            .flatMapCompletable { dates -> setTravelDates.setDepartureAndReturn(dates.thereDate, dates.backDate) }
            .observeOn(Schedulers.io())
            .subscribe()

    /**
     * The analytics params capture isComplexRoute at call time, while the branch in the lambda
     * re-reads it when the picker returns. A mode switch in between can make the two differ.
     */
    fun openPlacePicker(tripIndex: TripIndex, isDeparture: Boolean, source: SearchSource): Disposable {
        val args = SuggestScreen.AnalyticsParams(source, tripIndex, isComplexRoute())
        // Departure and arrival pickers use different router calls. Both yield a target plus an
        // optional place.
        val result = if (isDeparture) {
            searchFormRouter.getAnalyticsDetails(args)
        } else {
            searchFormRouter.getAnalyticsResult(args)
        }
        return result
            .flatMapCompletable { (target, place) ->
                if (isComplexRoute()) {
                    // Composite trips store concrete places only, so a null place throws
                    // IllegalStateException with the fixed message below and fails the chain.
                    checkNotNull(place) {
                        "\u0421\u043b\u043e\u0436\u043d\u044b\u0435 \u043c\u0430\u0440\u0448\u0440\u0443\u0442\u044b \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044e\u0442 \u0442\u043e\u043b\u044c\u043a\u043e \u043b\u043e\u043a\u0430\u0446\u0438\u0438"
                    }
                    // Composite mode changes only the chosen trip in the local state, not the
                    // stored query directly.
                    updateTripPlace(tripIndex, isDeparture, place)
                } else {
                    // Simple mode works on coded targets, so an anywhere-style arrival can be set
                    // without a concrete place.
                    setTravelTarget(target, isDeparture)
                }
            }
            .subscribe()
    }

    /**
     * The form reset runs first; only after it completes is the stored form read once for
     * analytics. Because arrival is forced non-null there, a stored form without an arrival throws
     * inside onNext.
     */
    fun reverseDirection(sourceType: SearchSource): Disposable =
        reverseTravelDirection.resetSearchForm()
            .andThen(getSearchFormState.observeSearchForm())
            .take(1L)
            .subscribeBy(onNext = { state ->
                searchFormAnalytics.selectRoute(state.arrival!!.code, state.departure.code, sourceType)
            })

    /**
     * Seeds an empty simple form with default travellers and economy class. Nothing is pushed to
     * the subject here.
     */
    fun createInitialState(): SimpleTripSearchFormState =
        createSimpleState(travelGroup = TravelGroup.default, cabinClass = CabinClass.ECONOMY)

    /**
     * withState reads the subject when this Completable is built, on the calling thread.
     * subscribeOn(io) moves only the resulting update, not that read.
     */
    fun toggleComplexRoute(): Disposable =
        withState { state ->
            when (state) {
                is CompositeTripSearchFormState -> switchToSimpleState(state)
                is SimpleTripSearchFormState -> switchToCompositeState(state)
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe()

    /**
     * The subject itself is exposed as an Observable, so a new subscriber at once receives the
     * latest state if one exists.
     */
    fun getFormState(): Observable<TripSearchFormState> = stateSubject

    /**
     * switchMap re-emits the same stored form each time the localization supplier emits. The UI
     * texts are then rebuilt in the current language without any change to the stored data.
     */
    fun bindFormState(): Disposable =
        getSearchFormState.observeSearchForm()
            .switchMap { state -> getLocalizationChangedStateUseCase().map { state } }
            .map { state ->
                val isSingleTrip = state.searchQuery.trips.size == 1
                // Composite mode needs the config flag, more than one trip, and a form not marked
                // round trip. For example, three trips with the flag on give a composite state,
                // while two trips marked round trip give a simple state with trips[0] and trips[1]
                // as outbound and return dates.
                if (isComplexRouteEnabled() && !isSingleTrip && !state.isRoundTrip) {
                    toCompositeState(state)
                } else {
                    toSimpleState(state)
                }
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .subscribe { state ->
                if (stateSubject.value != state) {
                    stateSubject.onNext(state)
                    // A stored-form emission replaces any locally pushed incomplete state, so
                    // search goes back to reading the stored form.
                    hasLocalState = false
                }
            }

    fun addTrip(): Disposable =
        withState { state ->
            if (state is CompositeTripSearchFormState) {
                // Whether another trip may be added is decided by the state's canAddTrip, not
                // here.
                if (state.canAddTrip()) {
                    // The new trip departs from the arrival of the last trip that has one. For
                    // trips A→B and B→C, the new trip starts at C; if no trip has an arrival, it
                    // starts empty.
                    val lastArrival = state.trips.lastOrNull { it.arrival != null }?.arrival
                    // Validation errors on all existing trips are cleared, so adding a trip also
                    // hides earlier error marks.
                    val trips = state.trips.withoutErrors().apply {
                        add(createTrip(lastArrival, null, null))
                    }
                    val newState = state.copy(trips = trips)
                    updateState(newState).doOnComplete {
                        // The count reported is the trip count before the addition. Going from 2
                        // to 3 trips reports 2.
                        searchFormAnalytics.toggleTrip(state.trips.size, true)
                    }
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()

    fun openTripCalendar(tripIndex: Int, source: SearchSource): Disposable =
        Maybe.defer {
            // Maybe.defer reads the subject when subscribed. Outside composite mode,
            // requireNotNull throws IllegalArgumentException, which becomes an error of this
            // chain.
            val state = requireNotNull(stateSubject.value as? CompositeTripSearchFormState)
            val trip = state.trips[tripIndex]
            // The calendar cannot start earlier than the nearest earlier dated trip, or today if
            // there is none.
            val minDate = state.trips.findMinDate(tripIndex)
            // Without a single date on the trip, the calendar preselects that minimum date.
            val selectedDate = trip.date as? SingleDate ?: SingleDate(minDate)
            searchFormRouter.getSearchResult(
                SingleSelectCalendarArgs(
                    departure = trip.departure?.code,
                    arrival = trip.arrival?.code,
                    source = source,
                    tripIndex = TripIndex(tripIndex),
                    isCompositeTrip = isComplexRoute(),
                    startDate = minDate,
                    preSelectedDate = selectedDate,
                )
            )
        }
            .map { it.selectedDate }
            .flatMapCompletable { selectedDate: SingleDate ->
                withState { state ->
                    if (state is CompositeTripSearchFormState) {
                        // withState runs here when the date arrives, so it sees the state as it is
                        // then, not as it was when the calendar opened.
                        val trips = state.trips.mapIndexed { index, trip ->
                            if (index == tripIndex) {
                                // The edited trip gets the new date and its formatted text, and
                                // its errors are cleared.
                                trip.copy(
                                    date = selectedDate,
                                    dateText = tripSearchDateFormatter(selectedDate),
                                    validationError = emptySet(),
                                )
                            } else if (index > tripIndex) {
                                // Only trips after the edited one are checked. Earlier trips
                                // already bound the minimum date.
                                val date = trip.date
                                // Later trips dated before the newly selected date lose their date
                                if (date != null && date.startDate.isBefore(selectedDate.date)) {
                                    // For example, choosing day 10 for trip 1 clears trip 2 dated
                                    // day 8 but keeps trip 3 dated day 12. A trip dated on the
                                    // same day is kept, because isBefore is strict.
                                    trip.copy(date = null, dateText = UiText.empty(), validationError = emptySet())
                                } else {
                                    trip
                                }
                            } else {
                                trip
                            }
                        }
                        // A scroll index of -1 means no trip is flagged for the UI to scroll to.
                        updateState(state.copy(trips = trips, validationErrorScrollIndex = -1))
                    } else {
                        Completable.complete()
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

    fun removeTrip(tripIndex: TripIndex): Disposable =
        withState { state ->
            if (state is CompositeTripSearchFormState) {
                // At least one trip always remains. With fewer than two trips, the call does
                // nothing.
                if (state.trips.size < 2) {
                    Completable.complete()
                } else {
                    val trips = state.trips.withoutErrors().apply {
                        // The index is not range-checked. An index outside the list throws from
                        // removeAt while the Completable is being built.
                        removeAt(tripIndex.value)
                    }
                    val newState = state.copy(trips = trips)
                    // Dropping to one trip leaves composite mode, and that trip becomes the simple
                    // form.
                    val update = if (newState.trips.size == 1) {
                        switchToSimpleState(newState)
                    } else {
                        updateState(newState)
                    }
                    // Analytics receives the removed trip's index, not the new count.
                    update.doOnComplete { searchFormAnalytics.toggleTrip(tripIndex.value, false) }
                }
            } else {
                Completable.complete()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()

    /**
     * Validation always runs first and does not stop the chain on errors. Whether to go on depends
     * on hasLocalState, which is read after validateForm has completed.
     */
    fun search(source: SearchSource): Disposable =
        validateForm()
            .toSingle { hasLocalState }
            .flatMapCompletable {
                // When the validated state was stored only locally, because it produced no query,
                // the search is skipped and the marked errors stay on screen.
                if (hasLocalState) {
                    Completable.complete()
                } else {
                    // The decision uses the stored form, not the local state.
                    getSearchFormState.observeSearchForm().firstOrError()
                        .flatMapCompletable { state ->
                            if (state.arrival == null) {
                                // Without an arrival, the departure must be a LocationDetails. Its
                                // coordinates drive a geo search; any other place type throws
                                // ClassCastException.
                                searchFormAnalytics.applySearchQuery(state.searchQuery)
                                searchFormRouter.searchByGeoPoint((state.departure as PlaceObject.LocationDetails).coordinates)
                            } else {
                                runSearch(source)
                            }
                        }
                }
            }
            .subscribe()

    /**
     * Results are observed on the main thread. Success triggers the router's start call, and any
     * error is first turned into a Failure and reported to the router. Both router calls are
     * subscribed fire-and-forget, and the original error still reaches this Completable.
     */
    private fun runSearch(source: SearchSource): Completable =
        performSearch.search(source)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { searchFormRouter.startSearch(source).subscribe() }
            .doOnError { error ->
                val searchError = when (error) {
                    MissingDatesException -> Failure.NoConnection
                    MissingReturnDateException -> Failure.Timeout
                    NoConnectionException -> Failure.ServerError
                    else -> Failure.UnknownError
                }
                searchFormRouter.failSearch(searchError).subscribe()
            }
            .ignoreElement()

    /**
     * Rebuilds the current state with per-field error sets and writes it through updateState.
     * hasErrors is captured by the doOnComplete lambda, which reads it after the when block has
     * set it.
     */
    private fun validateForm(): Completable =
        withState { state ->
            var hasErrors = false
            val validatedState = when (state) {
                is SimpleTripSearchFormState -> {
                    // Each missing field adds one error. An empty set means the simple form is
                    // complete.
                    val errors = buildSet {
                        if (state.departure == null) add(ValidationError.DEPARTURE_NOT_VALID)
                        if (state.arrivalTarget == null) add(ValidationError.ARRIVAL_NOT_VALID)
                        if (state.thereDate == null) add(ValidationError.DATE_NOT_VALID)
                    }
                    hasErrors = errors.isNotEmpty()
                    state.copy(validationError = errors)
                }
                is CompositeTripSearchFormState -> {
                    // -1 means no trip has errors. Otherwise it holds the first failing trip, for
                    // scrolling.
                    var firstErrorIndex = -1
                    val trips = state.trips.mapIndexed { index, trip ->
                        val errors = buildSet {
                            if (trip.departure == null) add(ValidationError.DEPARTURE_NOT_VALID)
                            if (trip.arrival == null) add(ValidationError.ARRIVAL_NOT_VALID)
                            if (trip.date == null) add(ValidationError.DATE_NOT_VALID)
                        }
                        // For example, if trip 0 is complete, trip 1 lacks a date and trip 2 lacks
                        // an arrival, the scroll index becomes 1.
                        if (firstErrorIndex == -1 && errors.isNotEmpty()) {
                            firstErrorIndex = index
                        }
                        trip.copy(validationError = errors)
                    }
                    hasErrors = firstErrorIndex != -1
                    state.copy(trips = trips, validationErrorScrollIndex = firstErrorIndex)
                }
            }
            // Analytics is notified only when errors were found. If the validated state equals the
            // current one, updateState completes without emitting.
            updateState(validatedState).doOnComplete {
                if (hasErrors) {
                    searchFormAnalytics.updateState(validatedState.toUiState())
                }
            }
        }

    /**
     * A DepartureTarget is applied only when isFromCity is true. An ArrivalTarget is applied as
     * the arrival whatever the flag is. Any other combination does nothing.
     */
    private fun setTravelTarget(target: CodedValue, isFromCity: Boolean): Completable =
        if (isFromCity && target is DepartureTarget) {
            setTravelLocation.setDepartureAndArrival(departure = target)
        } else if (target is ArrivalTarget) {
            setTravelLocation.setDepartureAndArrival(arrival = target)
        } else {
            Completable.complete()
        }

    /**
     * The copies are returned in a mutable list so callers can add or remove trips in place.
     */
    private fun List<TripFormState>.withoutErrors(): MutableList<TripFormState> =
        map { it.copy(validationError = emptySet()) }.toMutableList()

    private fun createSimpleState(
        passengersAndClassText: UiText = UiText.empty(),
        travelGroup: TravelGroup,
        cabinClass: CabinClass,
        departure: PlaceObject? = null,
        arrivalTarget: ArrivalTarget? = null,
        arrival: PlaceObject? = null,
        thereDate: DateSelection? = null,
        backDate: DateSelection? = null,
    ): SimpleTripSearchFormState {
        // Each text falls back to empty UiText, so a missing value shows as an empty field.
        val departureText = departure?.toUiText() ?: UiText.empty()
        // An anywhere target uses the fixed label below instead of a place name, even if arrival
        // is set.
        val arrivalText = if (arrivalTarget is AnyWhereTarget) {
            UiText.of("\u041a\u0443\u0434\u0430 \u0443\u0433\u043e\u0434\u043d\u043e")
        } else {
            arrival?.toUiText() ?: UiText.empty()
        }
        // Both dates go through the same formatter as composite trip dates.
        val thereDateText = thereDate?.let { tripSearchDateFormatter(it) } ?: UiText.empty()
        val backDateText = backDate?.let { tripSearchDateFormatter(it) } ?: UiText.empty()
        // The last argument is read from config at build time, so a config change shows up only
        // when a state is rebuilt.
        return SimpleTripSearchFormState(
            departure,
            arrival,
            arrivalTarget,
            thereDate,
            backDate,
            passengersAndClassText,
            travelGroup,
            cabinClass,
            departureText,
            arrivalText,
            thereDateText,
            backDateText,
            isComplexRouteEnabled(),
        )
    }

    /**
     * Builds a trip whose display texts are derived from the given places and date in the same way
     * as createSimpleState.
     */
    private fun createTrip(
        departure: PlaceObject?,
        arrival: PlaceObject? = null,
        date: DateSelection? = null,
    ): TripFormState {
        val departureText = departure?.toUiText() ?: UiText.empty()
        val arrivalText = arrival?.toUiText() ?: UiText.empty()
        val dateText = date?.let { tripSearchDateFormatter(it) } ?: UiText.empty()
        return TripFormState(departure, arrival, date, departureText, arrivalText, dateText)
    }

    /**
     * The first trip keeps the simple form's route and the start of its outbound date; the return
     * date is dropped. The second trip departs from the old arrival, with no arrival or date. For
     * example, A→B dated D becomes [A→B on D, B→?].
     */
    private fun switchToCompositeState(state: SimpleTripSearchFormState): Completable {
        val passengersAndClassText = state.passengersAndClassText
        val travelGroup = state.travelGroup
        val cabinClass = state.cabinClass
        val departure = state.departure
        val arrival = state.arrival
        val thereDate = state.thereDate
        val trips = listOf(
            createTrip(departure, arrival, thereDate?.let { DateSelection.of(it.startDate) }),
            createTrip(state.arrival, date = null),
        )
        return updateState(CompositeTripSearchFormState(passengersAndClassText, travelGroup, cabinClass, trips))
            .doOnComplete { searchFormAnalytics.onCompositeTripSelected(true) }
    }

    // Latest date set on a trip before the given one, or today
    private fun List<TripFormState>.findMinDate(tripIndex: Int): LocalDate {
        // The scan goes backward from the previous trip and returns the nearest earlier dated
        // trip. For index 0 the loop is empty, so today is used.
        for (index in tripIndex - 1 downTo 0) {
            val trip = get(index)
            if (trip.date != null) {
                return trip.date.startDate
            }
        }
        // DateUtils.now() is converted to a Joda LocalDate, so the day comes from that conversion.
        return JodaDates.toLocalDate(DateUtils.now())
    }

    /**
     * Only the first trip survives; any other trips are discarded. A missing first-trip date
     * becomes today, so the simple form always has an outbound date.
     */
    private fun switchToSimpleState(state: CompositeTripSearchFormState): Completable {
        val firstTrip = state.trips.first()
        val departure = firstTrip.departure
        val arrival = firstTrip.arrival
        val thereDate = firstTrip.date ?: DateSelection.fromDate(DateUtils.now())
        // arrivalTarget and backDate are left unset, so the result is a one-way simple form.
        return updateState(
            createSimpleState(
                passengersAndClassText = state.passengersAndClassText,
                travelGroup = state.travelGroup,
                cabinClass = state.cabinClass,
                departure = departure,
                arrival = arrival,
                thereDate = thereDate,
            )
        ).doOnComplete { searchFormAnalytics.onCompositeTripSelected(false) }
    }

    /**
     * The when has no else branch, so it must list every CabinClass value. A new value needs its
     * own string resource here.
     */
    private fun getCabinClassRes(cabinClass: CabinClass): Int =
        when (cabinClass) {
            CabinClass.ECONOMY -> R.string.cabin_class_economy
            CabinClass.BUSINESS -> R.string.cabin_class_business
            CabinClass.FIRST -> R.string.cabin_class_first
        }

    /**
     * The language is read on each call, so texts follow a locale change once they are rebuilt.
     */
    private fun currentLanguage(): String = LocaleManager.getLocale().language

    /**
     * The name comes from translations in the current language, then English, then an empty
     * string. Both when branches look it up the same way.
     */
    private fun PlaceObject.toUiText(): UiText {
        val name = when (this) {
            is PlaceObject.LocationDetails -> translation[currentLanguage()] ?: translation["en"]
            else -> translation[currentLanguage()] ?: translation["en"]
        } ?: ""
        // The code is shown for LocationDetails and for TransportSegment with an IATA carrier code
        // type; any other place shows its name only.
        val showCode = when (this) {
            is PlaceObject.LocationDetails -> true
            else -> (this as? PlaceObject.TransportSegment)?.carrierCodeType == PlaceObject.TransportSegment.CarrierCodeType.IATA
        }
        if (!showCode) {
            return UiText.of(name)
        }
        // A name N with code C renders as "N (C)".
        return UiText.of("%s (%s)", UiTextArg.text(name), UiTextArg.text(code.code))
    }

    /**
     * Combines a plural passenger count with the cabin class. With 2 passengers the plural form
     * for 2 is chosen, capitalized, then joined by a comma to the lowercased cabin name.
     */
    private fun createPassengersAndClassText(searchQuery: SearchQuery): UiText {
        val passengersCount = searchQuery.travelGroup.totalPassengers
        val passengersText = UiText.plural(
            R.plurals.passengers_count,
            passengersCount,
            UiTextArg.number(passengersCount),
        )
        val cabinClassText = UiText.resource(getCabinClassRes(searchQuery.cabinClass))
        return UiText.of(
            "%s, %s",
            UiTextArg.styled(passengersText, TextTransform.Capitalize),
            UiTextArg.styled(cabinClassText, TextTransform.Lowercase),
        )
    }

    // Stores the state directly when it has no search query, otherwise hands the query to the repository
    private fun updateState(newState: TripSearchFormState): Completable =
        withState { old ->
            if (newState != old) {
                // Each state type builds its own query. A null result means the form is not
                // complete enough to store.
                val searchQuery = when (newState) {
                    is CompositeTripSearchFormState -> newState.toSearchRequest()
                    is SimpleTripSearchFormState -> newState.buildSearch()
                }
                // An incomplete state is pushed straight to the subject, and hasLocalState makes
                // search skip the stored form.
                if (searchQuery == null) {
                    // fromAction defers the push and the flag until subscription, so building the
                    // Completable changes nothing.
                    Completable.fromAction {
                        hasLocalState = true
                        stateSubject.onNext(newState)
                    }
                } else {
                    // A complete query goes to the repository, and the subject is not touched
                    // here. The UI updates only when bindFormState receives the new stored form.
                    setSearchQueryUseCase.setSearchQuery(searchQuery)
                }
            } else {
                // An identical state produces no emission and no repository write.
                Completable.complete()
            }
        }

    private fun isComplexRouteEnabled(): Boolean = configRepo.currentConfig.isPinned

    /**
     * Reflects the mode currently shown, not whether the feature is enabled.
     */
    private fun isComplexRoute(): Boolean = stateSubject.value is CompositeTripSearchFormState

    /**
     * Replaces the departure or the arrival of one trip, with its text. The other side is kept,
     * and the trip's errors and the scroll index are cleared.
     */
    private fun updateTripPlace(tripIndex: TripIndex, isDeparture: Boolean, place: PlaceObject): Completable =
        withState { state ->
            if (state is CompositeTripSearchFormState) {
                val newState = state.copy(
                    trips = state.trips.replaceAt(tripIndex.value) { trip ->
                        trip.copy(
                            departure = if (isDeparture) place else trip.departure,
                            departureText = if (isDeparture) place.toUiText() else trip.departureText,
                            arrival = if (!isDeparture) place else trip.arrival,
                            arrivalText = if (!isDeparture) place.toUiText() else trip.arrivalText,
                            validationError = emptySet(),
                        )
                    },
                    validationErrorScrollIndex = -1,
                )
                updateState(newState)
            } else {
                Completable.complete()
            }
        }

    /**
     * Each trip's places are looked up by code in locationToPlaceObject. A code missing from the
     * map gives a null place, and that field shows empty.
     */
    private fun toCompositeState(state: SearchFormData): CompositeTripSearchFormState {
        val passengersAndClassText = createPassengersAndClassText(state.searchQuery)
        val travelGroup = state.searchQuery.travelGroup
        val cabinClass = state.searchQuery.cabinClass
        val trips = state.searchQuery.trips.map { trip ->
            createTrip(state.locationToPlaceObject[trip.departure.originCode], state.locationToPlaceObject[trip.arrival.departureCode], trip.date)
        }
        return CompositeTripSearchFormState(passengersAndClassText, travelGroup, cabinClass, trips)
    }

    /**
     * The current value is read when this is called, not when the result is subscribed. Callers
     * inside flatMap lambdas therefore see fresh state, while outer callers see it as of their
     * call. With no value yet, the result is an empty complete.
     */
    private fun withState(action: (TripSearchFormState) -> Completable): Completable =
        stateSubject.value?.let(action) ?: Completable.complete()

    /**
     * Assumes at least one trip; first() throws on an empty list. A second trip, if present,
     * supplies the return date.
     */
    private fun toSimpleState(state: SearchFormData): SimpleTripSearchFormState {
        val trips = state.searchQuery.trips
        val departure = state.departure
        val arrivalTarget = state.arrivalTarget
        val arrival = state.arrival
        val thereDate = trips.first().date
        val backDate = trips.getOrNull(1)?.date
        return createSimpleState(
            createPassengersAndClassText(state.searchQuery),
            state.searchQuery.travelGroup,
            state.searchQuery.cabinClass,
            departure,
            arrivalTarget,
            arrival,
            thereDate,
            backDate,
        )
    }
}
