/*
 * Builds the passenger form list for a booking and keeps it current as data changes. A successful
 * create or load event from the booking event store sets the loading flag on the main thread. It
 * posts the document and selection-mode UI state and pushes document requirements into the
 * delegated traveller store. It then starts an airport check. That check's result is combined with
 * store changes, app config, saved account passengers and debounced validation errors. Each
 * combination rebuilds one adapter item per traveller, publishes the list to LiveData and reports
 * it to analytics. All other traveller work is delegated to Step1TravellerStore.
 */
package app.passengers.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import app.passengers.analytics.TravellersAnalytics
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.ResultSupplier
import app.locale.codes.CountryCode
import app.currency.isUkraine
import app.flow.search.AirportAvailabilityChecker
import text.UiText
import app.travel3.TravelApi
import app.travel3.TravelerGroup
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import api.version.ApiVersion
import api.version.ApiVersionProvider
import app.locale2.DateUtils
import app.passenger3.getPassportNumberLabelRes
import app.passenger3.isExpirationDateToggleVisible
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.state.BookingLocalization
import booking.app.BookingEventStore
import ui.adapter.delegate.AdapterItem
import passenger.Passenger2
import passenger.document.AirlinesInfo
import passenger.document.SegmentsState as InsurancePacketsViewState
import passenger.document.MiddleNameViewState
import passenger.document.PassengerContactViewState
import passenger.document.DocumentState as PassengerDocumentState
import app.passenger.document.PassengerErrorMapper
import itinerary2.TransportType
import search.params.SearchVariantBase
import suggestion.CountryRepository
import travel.AgeGroupResolver
import travel.DocumentType
import place.AirlineCode
import app.resources.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx3.rxObservable
import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.model.getPassengerAgeGroup
import account.AccountView
import document.rules.DocumentRules
import travel.DocumentTypeMapper
import app.passengers.form.Step1TravellerAdapterItem
import app.passengers.form.Step1TravellerStore
import app.passengers.form.TravellerAction
import app.passengers.form.DocumentSelectionMode
import app.passengers.form.PassengerErrorsStore
import java.util.concurrent.TimeUnit

/**
 * Step1TravellerStore is implemented by delegating to travellersDelegate; loadPassengers reaches
 * updateRequirements through that delegation, and the overrides at the bottom forward to the same
 * object. Booking and itinerary data are read from the holders on demand, so they must be filled
 * before the pipelines below run.
 */
internal class PassengersGroupViewModel(
    private val bookingEventReceiver: BookingEventStore,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val travellersDelegate: Step1TravellerStore,
    private val bookingRepository: ExtraServicesHolder,
    private val bookingLocalizationRepo: ResultSupplier,
    private val itineraryRepository: BaggageHolder,
    private val errorLogger: ExceptionLogger,
    private val isUkrainWarningInfoAvailableUseCase: AirportAvailabilityChecker,
    private val passengersSessionComponent: TravelApi,
    private val appConfigurationRepo: AppConfigRepo,
    private val account: AccountView,
    private val validationErrorsStore: PassengerErrorsStore,
    private val analytics: TravellersAnalytics,
    private val getCountryByCodeUseCase: CountryRepository,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val passengerConfigProvider: ApiVersionProvider,
) : BaseViewModel(), Step1TravellerStore by travellersDelegate {

    /**
     * Set to true once a successful create or load event arrives; nothing in this class sets it
     * back to false.
     */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Posted from updateUiState: true when the booking's required params include DOCUMENT.
     */
    private val _documentRequired = MutableLiveData(false)
    val documentRequired: LiveData<Boolean>
        get() = _documentRequired

    /**
     * Starts as NOT_VISIBLE and is replaced in updateUiState by API version: DEFAULT keeps
     * NOT_VISIBLE, V1 gives LINK, V2 gives CARD.
     */
    private val _telmeRoState: MutableLiveData<DocumentSelectionMode> =
            MutableLiveData(DocumentSelectionMode.NOT_VISIBLE)
    val telmeRoState: LiveData<DocumentSelectionMode> = _telmeRoState

    /**
     * Starts empty and is written only by publishPassengers, on the main thread.
     */
    private val _passengers = MutableLiveData<List<Step1TravellerAdapterItem>>(listOf())
    val passengers: LiveData<List<Step1TravellerAdapterItem>>
        get() = _passengers

    /**
     * Its stateFlow only triggers rebuilds; the travelers themselves are read from this store
     * inside each rebuild, not taken from the emitted value.
     */
    private val passengersStore = passengersSessionComponent.store

    init {
        // Bridges the booking event flow into an RxJava Observable. Because onSubscription emits
        // the tracker's current state first, a request that finished before subscribing still
        // counts.
        val receiversBookingState =
                rxObservable<SearchVariantBase> {
                    bookingEventReceiver
                            .events
                            // each new subscriber first receives the current request state, if any
                            .onSubscription { bookingRequestStateStore.state?.let { emit(it) } }
                            .collect { send(it) }
                }

        // True only for a Succeeded state whose request type is BOOKING_CREATE or LOAD; every
        // other event maps to false.
        val loadOrCreate = receiversBookingState.map(::isBookingCreateOrLoad)

        // Only true values pass, and distinctUntilChanged then drops every later true, so the
        // loading step runs once per subscription; a retry resubscribes and resets that. Each
        // value reaching flatMap starts an airport check whose Boolean becomes the Ukraine warning
        // flag in the combiner.
        val routesChecked =
                loadOrCreate
                        .filter(::isTrue)
                        .distinctUntilChanged()
                        .doOnError(errorLogger::logException)
                        .retry()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(::onLoadingStarted)
                        .flatMap(::createAirlineRoutesCheck)

        // combineLatest emits only after every source has produced a value. startWithItem seeds
        // the store, account and error sources, so the first list waits only on the airport check,
        // the config stream and the 100 ms debounce. The debounce collapses a burst of validation
        // changes into one rebuild.
        Observables.combineLatest(
                routesChecked,
                passengersStore.stateFlow.startWithItem(Unit),
                appConfigurationRepo.configStream,
                account.observePassengers().startWithItem(listOf()),
                validationErrorsStore
                        .changes
                        .startWithItem(Unit)
                        .debounce(100, TimeUnit.MILLISECONDS)
        ) {
            // Only the airport result, the config and the saved account passengers are used; the
            // store state and the error signal are ignored and only cause a rebuild.
            showUkraineWarning,
            _,
            config,
            passengers,
            _ ->
            val booking =
                    bookingRepository.getExtras()
                            ?: error("стейт букинга не сформирован для пассажиров")
            val itinerary =
                    itineraryRepository.getBaggage()
                            ?: error("стейт маршрута не сформирован для пассажиров")
            // Read from the store at rebuild time, so the latest travelers are used whichever
            // source fired.
            val passengers1 = passengersStore.travelers
            val requiredParams =
                    booking.documentInputRestrictions
                            .requiredParams
            // RZD needs both the config flag and an RZD transport type. For example, with the flag
            // on, types {RZD} give isOnlyRailway true, and {RZD, AIRPLANE} give false.
            val hasRzdSegment =
                    itinerary.transportTypes
                            .let { segments ->
                                config.isRzdEnabled() &&
                                        segments.contains(TransportType.RZD)
                            }

            val hasPlaneSegment = itinerary.transportTypes.contains(TransportType.AIRPLANE)

            val isOnlyRailway = hasRzdSegment && !hasPlaneSegment

            // Per-traveller error maps, looked up below by traveller.index.
            val groups =
                    buildPassengerGroups(
                            validationErrorsStore
                    )

            // Negation of isFareSearchable; it feeds shouldShowFieldPublic together with the
            // config flag and the RZD flag.
            val isSearchingTickets =
                    !booking.isFareSearchable

            // last() throws NoSuchElementException if the itinerary has no segments.
            val lastDepartureDate = itinerary.segments.last().departure.date

            // Older travellers come first, but each item keeps traveller.index for its id, title
            // and errors. For example, declared ages 5 and 30 at indexes 0 and 1 give a list with
            // index 1 first, then index 0.
            passengers1
                    .sortedByDescending { it.declaredPassengerAge.age }
                    .map { traveller ->
                        val ageGroup =
                                AgeGroupResolver.ageGroupOf(
                                        traveller.declaredPassengerAge,
                                        isOnlyRailway
                                )

                        // getOrNull plus orEmpty gives a traveller with no error entry an empty
                        // map instead of an exception.
                        val errors =
                                groups
                                        .getOrNull(traveller.index)
                                        .orEmpty()

                        val allowedDocuments =
                                booking.documentInputRestrictions
                                        .allowedDocuments
                                        .toSet()

                        // These are the documents allowed for this age group and document country
                        // within the booking's allowed set; more than one means the user has a
                        // choice.
                        val allowedDocumentsForAge =
                                DocumentRules.documentsFor(
                                        ageGroup,
                                        traveller.documentCountry,
                                        allowedDocuments
                                )

                        val hasMultipleDocuments = allowedDocumentsForAge.size > 1

                        // With the passport-only simplification on, the document counts as
                        // required only if DOCUMENT is required and there is a choice of documents
                        // or the type isn't PASSPORT. For example, a single allowed document and
                        // type PASSPORT give false; with the simplification off, requiredParams
                        // alone decides.
                        val isDocumentRequired = if (appConfigurationRepo.getCurrentConfig().isPassportOnlySimplificationEnabled()) {
                            requiredParams.contains(Passenger2.PassengerField.DOCUMENT) &&
                                    (hasMultipleDocuments || traveller.documentType != DocumentType.PASSPORT)
                        } else {
                            requiredParams.contains(Passenger2.PassengerField.DOCUMENT)
                        }

                        // Saved account passengers are kept if their mapped document type is
                        // allowed by the booking or is PASSPORT.
                        val withAirline =
                                passengers.filter { passenger ->
                                    val documentType =
                                            DocumentTypeMapper.map(
                                                    passenger.documentType
                                            )
                                    allowedDocuments.contains(documentType) ||
                                            documentType ==
                                            DocumentType.PASSPORT
                                }

                        // True when any kept saved passenger falls in this traveller's age group,
                        // with that passenger's age computed from their birthday at the last
                        // departure date. It enables adding from the notebook.
                        val exists =
                                withAirline
                                        .any { passenger ->
                                            traveller.run {
                                                val birthDate =
                                                        passenger.birthday
                                                                ?.let {
                                                                    DateUtils
                                                                            .parseStandardDate(
                                                                                    it
                                                                            )
                                                                }
                                                val passengerAge =
                                                        birthDate.getPassengerAgeGroup(
                                                                lastDepartureDate
                                                        )
                                                passengerAge ==
                                                        AgeGroupResolver.ageGroupOf(
                                                                declaredPassengerAge,
                                                                isOnlyRailway
                                                        )
                                            }
                                        }

                        // Controls whether the whole item is editable and, together with the
                        // expiration toggle, whether document fields are.
                        val visibleLastDate =
                                shouldShowFieldPublic(
                                        config.isLastDepartureDateCheckEnabled(),
                                        isSearchingTickets,
                                        hasRzdSegment
                                )

                        // Premium config on the matched brand uses the alternative hint and shows
                        // the country selector only when DOCUMENT is required. Otherwise the
                        // standard hint is used and the selector is always shown; the pair's
                        // second value goes to isCountrySelectorVisible.
                        val (cardTitle, uppercase) =
                                if (appConfigurationRepo
                                                .getCurrentConfig()
                                                .isPremium() &&
                                        appEnvironmentRepository.currentBrand() == AppBrand.KUPICOM
                                ) {
                                    UiText.fromRes(R.string.passenger_document_hint_kupicom) to
                                            requiredParams.contains(Passenger2.PassengerField.DOCUMENT)
                                } else {
                                    UiText.fromRes(R.string.passenger_document_hint) to
                                            true
                                }

                        // The Ukraine warning shows only when the airport check emitted true and
                        // the document country is Ukraine. Contacts appear on RZD trips for every
                        // traveller except index 0. The country lookup uses blockingGet, so it
                        // blocks whichever thread runs this combiner. Document fields are editable
                        // only when visibleLastDate holds, and, if the type shows an expiration
                        // toggle, only while expiration isn't disabled.
                        val passengerItem =
                                Step1TravellerAdapterItem(
                                        id =
                                                AdapterItem.AdapterItemIndex(0, indexInGroup = traveller.index),
                                        title =
                                                buildSegmentLabel(
                                                        index = traveller.index,
                                                        ageGroup = ageGroup,
                                                        hasTrainSegments =
                                                        hasRzdSegment,
                                                        hasAirSegments =
                                                        hasPlaneSegment
                                                ),
                                        subTitle =
                                                getAgeBadge(
                                                        ageGroup,
                                                        hasRzdSegment,
                                                        hasPlaneSegment
                                                ),
                                        isAddingFromNotebookAvailable = exists,
                                        isUkraineWarningInfoVisible =
                                                showUkraineWarning &&
                                                        traveller.documentCountry.isUkraine(),
                                        firstName = traveller.firstName,
                                        lastName = traveller.lastName,
                                        middleNameState =
                                                MiddleNameViewState(
                                                        isMiddleNameRequired =
                                                        requiredParams.contains(
                                                                Passenger2.PassengerField.MIDDLE_NAME
                                                        ),
                                                        hasMiddleName =
                                                        traveller.hasMiddleName,
                                                        middleName = traveller.middleName
                                                ),
                                        gender = traveller.gender,
                                        birthdate = traveller.birthdate,
                                        documentState =
                                                PassengerDocumentState(
                                                        countryOfOrigin =
                                                        getCountryByCodeUseCase.getCountry(
                                                                traveller.documentCountry.code,
                                                                booking.bookingToken.value
                                                        ).blockingGet(),
                                                        documentType =
                                                        traveller.documentType,
                                                        documentNumber =
                                                        traveller.documentNumber,
                                                        isDocumentRequired =
                                                        requiredParams.contains(
                                                                Passenger2.PassengerField.DOCUMENT
                                                        ),
                                                        isButtonHowSelectDocVisibleByConfig = passengerConfigProvider.getApiVersion() == ApiVersion.DEFAULT,
                                                        passportExpirationDate =
                                                        traveller.expirationDate
                                                                ?.date,
                                                        isPassportExpiredToggle =
                                                        traveller.isExpirationDateDisabled,
                                                        isEditable =
                                                        if (traveller.documentType.isExpirationDateToggleVisible())
                                                            !traveller.isExpirationDateDisabled && visibleLastDate
                                                        else
                                                            visibleLastDate,
                                                        countrySelectionLabel =
                                                        cardTitle,
                                                        isCountrySelectorVisible =
                                                        uppercase,
                                                        isDocumentTypeSelectorVisible =
                                                        isDocumentRequired,
                                                        documentNumberLabel =
                                                        UiText.fromRes(
                                                                if (isDocumentRequired)
                                                                    traveller.documentType.getPassportNumberLabelRes()
                                                                else
                                                                    R.string.passenger_document_number_optional
                                                        )
                                                ),
                                        isMileageCardAllowed =
                                        booking.documentInputRestrictions
                                                .isTelmeroAllowed,
                                        mileageCard =
                                        traveller.getSelectedMileageCard(),
                                        contactState =
                                        PassengerContactViewState(
                                                isPassengerContactVisible =
                                                hasRzdSegment &&
                                                        traveller.index !=
                                                        0,
                                                phone = traveller.phoneNumber.toDisplay,
                                                email =
                                                traveller.emailAddress
                                                        .value
                                        ),
                                        isEditable =
                                        visibleLastDate,
                                        errors =
                                        errors.values
                                                .flatten()
                                                .mapNotNull {
                                                    // Errors from all of this traveller's fields are
                                                    // flattened into one list; mapNotNull drops any the
                                                    // mapper turns into null.
                                                    PassengerErrorMapper.toState(
                                                            it
                                                    )
                                                },
                                        traveller = traveller
                                )

                        // Each traveller yields one item, and the combiner returns the mapped
                        // list. Downstream, errors are logged and retry resubscribes without
                        // limit, and results are delivered on the main thread.
                        passengerItem
                    }
        }
                .doOnError(errorLogger::logException)
                .retry()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::publishPassengers)
                .subscribe()
                .also(::add)
    }

    /**
     * The `in arrayOf(...)` check accepts exactly BOOKING_CREATE or LOAD for a Succeeded state.
     */
    private fun isBookingCreateOrLoad(it: SearchVariantBase): Boolean =
            it is BookingRequestState.Succeeded &&
                    it.requestType in arrayOf(BookingRequestType.BOOKING_CREATE, BookingRequestType.LOAD)

    /**
     * Runs after observeOn(mainThread), so assigning value directly is allowed; analytics receives
     * the same list that is published.
     */
    private fun publishPassengers(list: List<Step1TravellerAdapterItem>) {
        _passengers.value = list
        analytics.onTravellersChanged(list)
    }

    /**
     * Identity predicate for the filter on the load-or-create stream.
     */
    private fun isTrue(it: Boolean) = it

    /**
     * The parameter is ignored. It runs on the main thread before flatMap, so requirements reach
     * the delegate before the airport check starts and therefore before the first combined list is
     * built.
     */
    private fun onLoadingStarted(loaded: Boolean) {
        _loading.value = true
        updateUiState()
        loadPassengers()
    }

    /**
     * The !! throws NullPointerException if no booking extras are held. It uses postValue, so
     * observers see the new values on a later main-thread pass. When DOCUMENT isn't required,
     * analytics gets a null first argument and the not-required text.
     */
    private fun updateUiState() {
        val booking = bookingRepository.getExtras()!!
        val documentNotRequired = !booking.documentInputRestrictions
                .requiredParams.contains(Passenger2.PassengerField.DOCUMENT)
        _documentRequired.postValue(!documentNotRequired)
        if (documentNotRequired) {
            analytics.onPassengerTitleSelected(null, UiText.fromRes(R.string.passenger_document_not_required))
        }
        _telmeRoState.postValue(when(passengerConfigProvider.getApiVersion()) {
            ApiVersion.DEFAULT -> DocumentSelectionMode.NOT_VISIBLE
            ApiVersion.V1 -> DocumentSelectionMode.LINK
            ApiVersion.V2 -> DocumentSelectionMode.CARD
        })
    }

    /**
     * The Boolean is ignored; every value that reaches flatMap starts a fresh check.
     */
    private fun createAirlineRoutesCheck(it: Boolean): Observable<Boolean> {
        return observeAirlineRoutes()
    }

    /**
     * Collects departure and arrival location code pairs across all segments of every record, in
     * order. It converts the checker's result with toObservable, and its Boolean becomes the
     * Ukraine warning flag.
     */
    private fun observeAirlineRoutes() : Observable<Boolean>{
        val itinerary = itineraryRepository.getBaggage()!!
        val segmentList = itinerary.records.map { it.value.segments }.flatten()
        val airportList = segmentList.map { seg -> Pair(seg.departure.locationCode.code, seg.arrival.locationCode.code) }
        return isUkrainWarningInfoAvailableUseCase.checkAirportsAvailable(airportList).toObservable()
    }

    /**
     * Gathers booking and itinerary facts and passes them to the delegate's updateRequirements;
     * the !! calls throw if either holder is empty.
     */
    private fun loadPassengers() {
        val booking = bookingRepository.getExtras()!!
        val itineraryContent = itineraryRepository.getBaggage()!!
        val isContainsRzd = appConfigurationRepo.getCurrentConfig().isRzdEnabled() &&
                itineraryContent.transportTypes.contains(TransportType.RZD)
        val isContainsPlane = itineraryContent.transportTypes.contains(TransportType.AIRPLANE)
        val documentRestrictions = booking.documentInputRestrictions
        val requiredDocsFields = documentRestrictions.requiredParams
        val allowedDocumentTypes = documentRestrictions.allowedDocuments
        val firstAirlineCode = itineraryContent.firstSegment.carrierInfo.marketingCarrier.code
        // Maps each localized airline code string to an AirlineJson built from its name and code;
        // a missing localization yields an empty map.
        val bookingLoc = bookingLocalizationRepo.getResult().getOrNull() as BookingLocalization?
        val localizations = bookingLoc?.airlines?.map { Pair(it.key.value, AirlineJson(it.value.name, it.key.value)) }.orEmpty().toMap()
        // The linked set keeps the plating carrier first, then the alliance codes, and drops
        // duplicates. Codes without a localization are skipped by the labelled return. For
        // example, plating X1 and alliance [X1, Y2] with only Y2 localized give a map holding Y2
        // alone.
        val airlineLocs = linkedSetOf<AirlineCode>()
        airlineLocs.add(AirlineCode(booking.platingCarrier))
        airlineLocs.addAll(booking.mileageCardAlliance)
        val localizationMap = airlineLocs.mapNotNull { Pair((it.value), (localizations[it.value] ?: return@mapNotNull null)) }.toMap(
            hashMapOf()
        )
        val airlines = AirlinesInfo(
            availableAirlines = localizationMap,
            platingCarrier = booking.platingCarrier,
            allianceAirlines = booking.mileageCardAlliance.map { it.value },
        )
        // lastDepartureDate matches the combiner's value, and isExternalFlight is the inverse of
        // isInternal.
        updateRequirements(
            segmentsState = InsurancePacketsViewState(
                hasRailwaySegments = isContainsRzd,
                hasFlightSegments = isContainsPlane,
            ),
            requiredFields = requiredDocsFields,
            lastDepartureDate = itineraryContent.segments.last().departure.date,
            isExternalFlight = !itineraryContent.isInternal,
            acceptableDocumentTypes = allowedDocumentTypes,
            travelGroupSize = booking.searchRequestInfo.travelGroupSize,
            firstAirlineCode = firstAirlineCode,
            telmeRoParams = airlines,
        )
    }

    /**
     * Forwards the start signal to the delegate; this class adds nothing.
     */
    override fun onStart() {
        travellersDelegate.onStart()
    }

    /**
     * Actions go straight to the delegate without being intercepted here.
     */
    override fun dispatch(action: TravellerAction) {
        travellersDelegate.dispatch(action)
    }

    override val travelerGroup: TravelerGroup
        get() = travellersDelegate.travelerGroup

    /**
     * The delegate is unsubscribed first, then BaseViewModel finishes clearing.
     */
    override fun onCleared() {
        travellersDelegate.unsubscribe()
        super.onCleared()
    }

    /**
     * The same delegate cleanup as in onCleared, reachable through the store interface.
     */
    override fun unsubscribe() {
        travellersDelegate.unsubscribe()
    }
}
