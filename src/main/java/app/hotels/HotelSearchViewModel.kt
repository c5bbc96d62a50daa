/*
 * Backs a hotel search form: it holds the check-in and check-out dates, the chosen city and the
 * guest and room counts, and exposes them as live data for the screen. Each state emitted by the
 * search form store seeds the dates and city, `loadSearchParams` fills any gaps from stored
 * preferences and defaults, and `applySearchParams` updates the dates and guests and starts a
 * lookup that resolves the city asynchronously. The calendar, place suggest and guests screens are
 * opened through the router, and their results update both the state and the preferences. A search
 * click checks connectivity, saves a history item, opens the partner link and reports analytics.
 * Every Rx subscription is passed to `add` on the base view model.
 */
package app.hotels

import analytics2.HotelSearchListener
import analytics2.HotelSubmitParams
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.fragment.ConditionalLiveData
import app.hotel.link.DestinationKind
import app.hotel.link.DestinationResolver
import app.hotel.link.LinkFactory
import app.hotel.link.classifierOf
import app.locale.LocaleSettingSupplier as GetLocalizationStateUseCase
import app.locale.LocalizationSettingSupplier as ObserveLocalizationStateUseCase
import app.locale2.Connectivity
import app.locale2.DateUtils
import app.locale2.Preferences
import app.navigation.AppNavigator as AppRouter
import travel.model.Location2
import app.rooms.PersonsAndRooms
import app.rooms.domain.PersonsAndRoomsInteractor
import app.screen2.ScreenKey
import app.search.form.GetSearchFormStateUseCase
import app.search.form2.SearchFormStore
import app.search.query.SearchQuery as SearchFormState
import rail.routing.LocationCode
import vallatec.VallaTec as VallaTecRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import ru.zenvinex.mainflow.search.history.data_impl.HotelsSearchHistoryItem
import suggest.CityItem
import suggest.GeoSuggests
import app.screen.Screen
import suggest.SuggestScreen
import suggest.SuggestScreenAlt

class HotelSearchViewModel(
    private val hotelsAnalytics: HotelSearchListener,
    private val hotelAggregatorLinkFactory: LinkFactory,
    private val hotelAggregatorDistinguisher: DestinationResolver,
    private val connectivityMonitor: Connectivity,
    private val preferences: Preferences,
    private val personsAndRoomsInteractor: PersonsAndRoomsInteractor,
    private val getLocalizationState: ObserveLocalizationStateUseCase,
    private val router: AppRouter,
    searchFormStore: SearchFormStore,
    private val searchHistoryRepo: VallaTecRepository,
    private val getLocalizationStateUseCase: GetLocalizationStateUseCase,
    private val geoSuggests: GeoSuggests,
    private val getSearchFormUseCase: GetSearchFormStateUseCase
) : BaseViewModel() {

    /**
     * Start of today, with check-out one day later; both are overwritten as soon as the search
     * form store emits.
     */
    private var checkInDate: Date = DateUtils.startOfToday()
    private var checkOutDate = DateUtils.addDays(checkInDate, 1)
    /**
     * Set only by `applySelectedCity`; until a city resolves, the search link gets a null `ufi`
     * and history falls back to the raw code as the name.
     */
    private var selectedCity: Location2.LocationDetails? = null
    /**
     * Search requires this; it is set from the search form and again when a city resolves.
     */
    private var cityCode: LocationCode? = null

    /**
     * `cityCode` is a plain field, so the flag is recomputed only when one of the three watched
     * live data changes; `applySelectedCity` assigns `cityCode` before posting `cityName`, so the
     * recheck triggered by the name sees the new code.
     */
    private val refreshSearchEnabled = {
        val isEnabled = datesState.value != null
                && cityCode != null
                && cityName.value != null
                && personsAndRooms.value != null

        searchEnabled.postValue(isEnabled)
    }

    private val datesState = ConditionalLiveData<Pair<Date, Date>>()
    /**
     * Starts as true and is re-posted each time a city code is classified by the destination
     * resolver.
     */
    private var isAggregatorSupported: MutableLiveData<Boolean> = ConditionalLiveData<Boolean>(true)
    private val cityName = ConditionalLiveData<String>()
    private val searchEnabled = ConditionalLiveData<Boolean>(true)
    private val personsAndRooms = ConditionalLiveData<PersonsAndRooms>()
    /**
     * `set` disposes the previous subscription, so each new search form state keeps only one
     * localization subscription alive; it is also added to the base so it goes away with the view
     * model.
     */
    private val localizationSubscription = SerialDisposable()

    init {
        add(localizationSubscription)

        // Store reads run on the IO scheduler, while `onSearchFormLoaded` and every state write it
        // triggers run on the main thread.
        add(searchFormStore
            .state
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSearchFormLoaded)
        )

        // Any change to the dates, city name or guests re-evaluates whether search is enabled.
        datesState.observeForever { refreshSearchEnabled() }
        cityName.observeForever { refreshSearchEnabled() }
        personsAndRooms.observeForever { refreshSearchEnabled() }

        searchEnabled.postValue(true)

    }

    /**
     * Rebuilds the form from a history entry; the date millis go through `updateDates`, so equal
     * dates still get the one-day gap.
     */
    fun onVallaTecItemSelected(searchHistoryItem: HotelsSearchHistoryItem) {
        applySearchParams(
            searchHistoryItem.cityCode,
            searchHistoryItem.dateCheckIn.time,
            searchHistoryItem.dateCheckOut.time,
            searchHistoryItem.adultsCount,
            searchHistoryItem.childrenCount,
            searchHistoryItem.roomsCount
        )

        // This runs after `applySearchParams`, so the stored dates are the resolved fields rather
        // than the raw item dates.
        preferences += hashMapOf(
            "PREF_HOTEL_CITY_CODE" to searchHistoryItem.cityCode,
            "PREF_DATE_CHECK_IN" to checkInDate.time,
            "PREF_DATE_CHECK_OUT" to checkOutDate.time,
            "PREF_HOTEL_ADULTS_COUNT" to searchHistoryItem.adultsCount,
            "PREF_HOTEL_CHILDREN_COUNT" to searchHistoryItem.childrenCount,
            "PREF_HOTEL_ROOMS_COUNT" to searchHistoryItem.roomsCount,
        )
    }

    fun getCityName() = cityName

    fun getDatesState() = datesState

    fun getPersonsAndRoomsState() = personsAndRooms

    fun getSearchEnabledState() = searchEnabled

    /**
     * The router builds the suggest request through `createSuggestPlaceRequest`; the chosen city
     * is applied on the main thread and also stored as the preferred city.
     */
    fun openSuggestPlaceScreen() {
        router
            .actionWithParams<CityItem>("SUGGEST_PLACE_SCREEN", ::createSuggestPlaceRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSuggestPlaceSelected)
            .run(::add)
    }

    /**
     * Hands the current dates to the calendar; the range that comes back replaces them through
     * `onCalendarDatesSelected`.
     */
    fun openCalendar() {
        router
            .actionAsync<Pair<Date, Date>>(
                "HOTELS_CALENDAR", hashMapOf(
                    "ARG_DATE_CHECK_IN" to checkInDate,
                    "ARG_DATE_CHECK_OUT" to checkOutDate
                )
            )
            .subscribe(::onCalendarDatesSelected)
            .run(::add)
    }

    /**
     * Does nothing until a guests value has been posted, because the screen needs the current
     * selection as input.
     */
    fun openPersonsAndRooms() {
        val current = personsAndRooms.value ?: return
        router
            .actionAsync<PersonsAndRooms>("PERSONS_AND_ROOMS", current)
            .subscribe(::onPersonsAndRoomsApplied)
            .run(::add)
    }

    /**
     * When offline, only the dialog is shown; when guests or city code are still missing, it
     * returns with no history, link or analytics.
     */
    fun onSearchClick() {
        if (connectivityMonitor.isConnected) {
            val pao: PersonsAndRooms = personsAndRooms.value ?: return
            val code = cityCode ?: return
            // The history save is started before the link opens and runs on its own, so a failed
            // save never blocks the search.
            saveSearchHistory(pao, code)

            // Built from the current field values, with the resolved city's `ufi` when one is
            // known.
            val link = hotelAggregatorLinkFactory.getLink(
                "YOUR_PARTNER_ID",
                ScreenKey.HOTELS,
                null,
                selectedCity?.ufi,
                code,
                checkInDate,
                checkOutDate,
                pao.adults,
                pao.childrenCount,
                pao.roomsCount,
                false
            )

            router.openLink(link.url)

            // The provider is the resolver's classification of the same city code used in the
            // link.
            hotelsAnalytics.onHotelSubmit(
                HotelSubmitParams(
                    cityCode = code.code,
                    dateCheckIn = checkInDate,
                    dateCheckOut = checkOutDate,
                    adultsCount = pao.adults,
                    childrenCount = pao.childrenCount,
                    roomsCount = pao.roomsCount,
                    provider = hotelAggregatorDistinguisher.resolveCityDestination(code).classifierOf()
                )
            )
        } else {
            router.action("DIALOG_INTERNET_REQUIRED")
        }
    }

    /**
     * The city name uses the translation for the current language and falls back to the raw code,
     * so a missing translation shows the code. The interactor is updated with the current guests
     * and the support flag before it is read back, so the posted guests reflect the new city.
     */
    private fun applySelectedCity(city: Location2.LocationDetails) {
        selectedCity = city
        cityCode = city.cityCode
        cityName.postValue(city.translation.get(getCurrentLocale()) ?: city.cityCode.code)

        val isOstrovokSupported =
            hotelAggregatorDistinguisher.resolveCityDestination(city.cityCode) is DestinationKind.Ostrovok

        isAggregatorSupported.postValue(isOstrovokSupported)
        personsAndRoomsInteractor.update(isOstrovokSupported, personsAndRooms.value!!)
        personsAndRooms.postValue(personsAndRoomsInteractor.get())
    }

    /**
     * Reads the localization state synchronously at call time, so each call uses whatever language
     * is current then.
     */
    private fun getCurrentLocale() = getLocalizationStateUseCase().language.code

    /**
     * The city lookup only starts here and applies its result later; the dates are updated right
     * away. The guests are rebuilt from the counts passed in, then posted as the interactor
     * returns them. When the lookup completes, `applySelectedCity` runs the interactor update
     * again with these guests.
     */
    private fun applySearchParams(
        cityCode: LocationCode,
        dateCheckInInMillis: Long?,
        dateCheckOutInMillis: Long?,
        adultsCount: Int,
        childrenCount: Int,
        roomsCount: Int
    ) {
        observeCityCodeSuggestions(cityCode)
        updateDates(dateCheckInInMillis, dateCheckOutInMillis)

        val isOstrovokSupported =
            hotelAggregatorDistinguisher.resolveCityDestination(cityCode) is DestinationKind.Ostrovok

        isAggregatorSupported.postValue(isOstrovokSupported)
        personsAndRoomsInteractor.update(
            isOstrovokSupported, PersonsAndRooms(
                adults = adultsCount,
                childrenCount = childrenCount,
                roomsCount = roomsCount
            )
        )

        personsAndRooms.postValue(personsAndRoomsInteractor.get())
    }

    // Any value not passed in is taken from the stored preferences, then from defaults.
    private fun loadSearchParams(
        placeCode: String?,
        adultsCount: Int?,
        childrenCount: Int?,
        dateCheckInInMillis: Long?,
        dateCheckOutInMillis: Long?
    ) {
        // Precedence is the argument, then the stored code, then the search form's place code. For
        // example, a null argument with no stored code uses `getSearchFormUseCase().placeCode`.
        val locationCode = LocationCode.of(
            placeCode
                ?: (if (preferences.contains("PREF_HOTEL_CITY_CODE")) {
                    preferences.getString("PREF_HOTEL_CITY_CODE", null)
                } else {
                    null
                })
                ?: getSearchFormUseCase().placeCode
        )

        // Same chain for guests: a null argument with nothing stored gives 1 adult and 0 children.
        val adults = adultsCount
            ?: (if (preferences.contains("PREF_HOTEL_ADULTS_COUNT")) {
                preferences.getInt("PREF_HOTEL_ADULTS_COUNT", -1)
            } else {
                null
            })
            ?: 1

        val children = childrenCount
            ?: (if (preferences.contains("PREF_HOTEL_CHILDREN_COUNT")) {
                preferences.getInt("PREF_HOTEL_CHILDREN_COUNT", -1)
            } else {
                null
            })
            ?: 0

        // Dates may stay null here; `updateDates` then decides, together with the current fields,
        // which value to keep.
        val checkIn = dateCheckInInMillis
            ?: if (preferences.contains("PREF_DATE_CHECK_IN")) {
                preferences.getLong("PREF_DATE_CHECK_IN", -1L)
            } else {
                null
            }

        val checkOut = dateCheckOutInMillis
            ?: if (preferences.contains("PREF_DATE_CHECK_OUT")) {
                preferences.getLong("PREF_DATE_CHECK_OUT", -1L)
            } else {
                null
            }

        // Rooms never come from the caller: it is the stored count or 1.
        val rooms = (if (preferences.contains("PREF_HOTEL_ROOMS_COUNT")) {
            preferences.getInt("PREF_HOTEL_ROOMS_COUNT", -1)
        } else {
            null
        }) ?: 1

        applySearchParams(locationCode, checkIn, checkOut, adults, children, rooms)

        // This block runs only when no city has been stored yet. It writes a full set, taking the
        // dates from the fields after `updateDates` has run.
        if (!preferences.contains("PREF_HOTEL_CITY_CODE")) {
            preferences += hashMapOf(
                "PREF_HOTEL_CITY_CODE" to locationCode,
                "PREF_DATE_CHECK_IN" to checkInDate.time,
                "PREF_DATE_CHECK_OUT" to checkOutDate.time,
                "PREF_HOTEL_ADULTS_COUNT" to adults,
                "PREF_HOTEL_CHILDREN_COUNT" to children,
                "PREF_HOTEL_ROOMS_COUNT" to 1,
            )
        }
    }

    /**
     * `resolveDate` receives the current field, the candidate millis and a callback that removes
     * the matching stored date, and it decides when that callback runs. If both dates resolve
     * equal, check-out moves one day later: today and today become today and tomorrow.
     */
    private fun updateDates(dateCheckInInMillis: Long?, dateCheckOutInMillis: Long?) {
        checkInDate = DateUtils.resolveDate(checkInDate, dateCheckInInMillis) {
            preferences.remove("PREF_DATE_CHECK_IN")
        }

        checkOutDate = DateUtils.resolveDate(checkOutDate, dateCheckOutInMillis) {
            preferences.remove("PREF_DATE_CHECK_OUT")
        }

        if (checkInDate == checkOutDate) {
            checkOutDate = DateUtils.addDays(checkOutDate, 1)
        }

        datesState.postValue(checkInDate to checkOutDate)
    }

    /**
     * Saved on the IO scheduler with errors ignored; the subscription is added so it is disposed
     * along with the view model.
     */
    private fun saveSearchHistory(pao: PersonsAndRooms, cityCode: LocationCode) {
        val cityName = selectedCity?.translation?.get(getCurrentLocale()) ?: cityCode.code

        HotelsSearchHistoryItem(
            cityCode = cityCode,
            cityName = cityName,
            dateCheckIn = checkInDate,
            dateCheckOut = checkOutDate,
            adultsCount = pao.adults,
            childrenCount = pao.childrenCount,
            roomsCount = pao.roomsCount
        )
            .run { searchHistoryRepo.saveItem(this) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {})
            .run(::add)
    }

    /**
     * Looks up this single code; the result is applied only when the map holds a `LocationDetails`
     * for it. Missing entries, other types and errors leave the state unchanged. It runs again on
     * every localization emission, so the city name follows the language.
     */
    private fun observeCityCodeSuggestions(cityCode: LocationCode) {

        geoSuggests
            .getPlaceMapByLocationCodes(listOf(cityCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .run {
                subscribeBy(onError = {}) {
                    (it[cityCode] as? Location2.LocationDetails)?.let { city -> applySelectedCity(city) }
                }
            }
            .run(::add)
    }

    private fun onSuggestPlaceSelected(suggest: CityItem) {
        applySelectedCity(suggest.city)
        // Only the city code is persisted; the dates and guests keep their stored values.
        preferences["PREF_HOTEL_CITY_CODE"] = suggest.city.code
    }

    /**
     * The range is taken as returned, with no equal-date adjustment, and persisted.
     */
    private fun onCalendarDatesSelected(dates: Pair<Date, Date>) {
        checkInDate = dates.first
        checkOutDate = dates.second

        datesState.postValue(checkInDate to checkOutDate)

        preferences += hashMapOf(
            "PREF_DATE_CHECK_IN" to checkInDate.time,
            "PREF_DATE_CHECK_OUT" to checkOutDate.time
        )
    }

    /**
     * The interactor may adjust the selection, so the value it returns, not the raw input, is
     * posted and persisted.
     */
    private fun onPersonsAndRoomsApplied(selected: PersonsAndRooms) {
        personsAndRoomsInteractor.set(selected)
        val updated = personsAndRoomsInteractor.get()
        personsAndRooms.postValue(updated)

        preferences += hashMapOf(
            "PREF_HOTEL_ADULTS_COUNT" to updated.adults,
            "PREF_HOTEL_CHILDREN_COUNT" to updated.childrenCount,
            "PREF_HOTEL_ROOMS_COUNT" to updated.roomsCount,
        )
    }

    /**
     * Expects at least one trip: the first trip's start date is the check-in and its arrival's
     * `departureCode` is the city. A second trip's start date becomes the check-out; without one,
     * check-out is one day after check-in.
     */
    private fun onSearchFormLoaded(placeState: SearchFormState) {
        val firstSegment = placeState.trips.first()
        val secondSegment = placeState.trips.getOrNull(1)

        checkInDate = firstSegment.date.startDate.toDate()
        checkOutDate = secondSegment?.date?.startDate?.toDate() ?: DateUtils.addDays(checkInDate, 1)
        cityCode = firstSegment.arrival.departureCode

        val passengers = placeState.travelGroup
        // Dates and guests are passed explicitly, so preferences only supply a city when the code
        // is null, plus the room count.
        loadSearchParams(
            cityCode?.code,
            passengers.adults,
            passengers.childrenAges.size,
            checkInDate.time,
            checkOutDate.time
        )

        // Each localization emission repeats the city lookup for whatever `cityCode` holds at that
        // moment.
        localizationSubscription.set(getLocalizationState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                cityCode?.let { code -> observeCityCodeSuggestions(code) }
            }
        )
    }

    /**
     * Uses the request code the router supplies and tags the suggest screen's analytics with the
     * hotels screen.
     */
    private fun createSuggestPlaceRequest(requestCode: Int): SuggestScreen = SuggestScreenAlt(
        requestId = requestCode,
        analyticsParams = SuggestScreen.AnalyticsParams(Screen.HOTELS)
    )
}
