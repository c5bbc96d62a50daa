/*
 * Keeps the first checkout step's traveller form in sync with user input and with the booking's
 * constraints. UI actions enter through dispatch, which edits the shared TravelFormStore via
 * updateTraveler and then re-validates the touched traveller through the
 * PassengerErrorsCalculator. updateRequirements supplies the segment, document and group rules
 * that resolveDocumentType and the age-group lookups read, so it must run before those rules
 * apply. Dialogs for country, document type and notebook passengers go through the router, and
 * their results come back through dispatch or applyPassenger. A subscription made at construction
 * mirrors the traveller list into the railway state store. unsubscribe disposes the buffered Rx
 * subscriptions and cancels the coroutine scope.
 */
package app.passengers.form

import account.AccountView
import accountlink.di.AccountLinkDependencies
import travel.DocumentTypeMapper
import app.passengers.analytics.TravellersAnalytics
import app.booking.state.Booking
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import api.version.ApiVersion
import api.version.ApiVersionProvider
import app.locale.codes.CountryCode
import app.documents.DocumentTypeOptions
import app.documents.availableDocumentTypes
import app.validation.state.StepOneValidationParams
import app.flow.search.SearchFlightsUseCase
import app.locale2.BufferedItemSink
import app.locale2.DateUtils
import app.locale2.ItemSink
import app.logging.AppLogger
import app.model.EmailAddress
import app.model.PhoneNumber
import app.passenger.railway.FilledRailwayPassenger
import app.passenger.railway.IndexedRailwayPassenger
import app.passenger.railway.RailwayPassenger
import app.railway.epics.RailwayStateStore
import app.travellers.router.TravellerRouter
import app.seatmap.action.UpdatePassengersData as AddPassengers
import app.submit.errors.PassengerStepEventSender
import text.UiText
import app.travel3.TravelApi
import app.travel3.TravelFormStore
import app.travel3.TravelerGroup
import app.travel3.TravellerInput
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import passenger.Passenger2
import passenger.document.AirlinesInfo
import passenger.document.SegmentsState
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.model.PassengerIndex
import travel.AgeGroup
import travel.BirthDate
import travel.DocumentType
import travel.ExpirationDate
import travel.Gender
import travel.TravelGroup
import travel.AgeGroups
import travel.resolveAgeGroup

/**
 * AccountHolder is delegated to args, so calls to its members here are answered by args; ItemSink
 * is implemented by collecting disposables into buffer.
 */
class Step1TravellersDelegateImpl(
    private val args: AccountHolder,
    private val passengersSessionComponent: TravelApi,
    railwayComponent: AccountLinkDependencies,
    private val telmeRoHandler: MileageCardSelector,
    private val analytics: TravellersAnalytics,
    private val startNewSearchForUkraineCitizenshipUseCase: SearchFlightsUseCase,
    private val closeStep1: () -> Unit,
    private val travellerRouter: TravellerRouter,
    private val mainDispatcher: CoroutineDispatcher,
    private val logger: AppLogger,
    private val step1Analytics: PassengerStepEventSender,
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val passengerValidationErrorsStore: PassengerErrorsStore,
    private val passengerConfigProvider: ApiVersionProvider,
) : Step1TravellerStore,
    AccountHolder by args,
    ItemSink {

    /**
     * Collects every disposable passed to add so that clearSubscriptions can drop them together.
     */
    private val buffer = BufferedItemSink()
    /**
     * Holds the running notebook coroutine so that a second openNotebook cancels the first one
     * instead of leaving two pickers waiting.
     */
    private var jobHandle: Job? = null

    /**
     * Uncaught failures of coroutines launched in coroutineScope are passed to the logger instead
     * of propagating.
     */
    private val errorHandlerContext = CoroutineExceptionHandler { _, exception ->
        logger.recordException(exception)
    }

    /**
     * With a SupervisorJob, one failed child coroutine does not cancel the scope or its other
     * children; every launch here runs on the injected mainDispatcher.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob().plus(mainDispatcher).plus(errorHandlerContext))
    /**
     * Starts as passport only until updateRequirements replaces it; resolveDocumentType draws its
     * allowed set from this.
     */
    private var acceptableDocumentTypes: Set<DocumentType> = setOf(DocumentType.PASSPORT)
    private var isExternalFlight: Boolean = false
    /**
     * Set by updateRequirements; it changes how resolveAgeGroup and AgeGroups classify a
     * traveller's age.
     */
    private var isRailwayOnly: Boolean = false

    private val railwayStateStore: RailwayStateStore = railwayComponent.analyticsDependency
    private val travellersState: TravelFormStore = passengersSessionComponent.store

    /**
     * Each stateFlow emission is replaced by the store's current travelers, read at emission time,
     * so subscribers always get the full group rather than the emitted value.
     */
    private val travellersFlow: Observable<TravelerGroup> = travellersState.stateFlow
        .map<TravelerGroup> { travellersState.travelers }

    /**
     * Starts with no railway and no flight segments; updateRequirements pushes each new state.
     */
    private val segmentsStateRelay: BehaviorSubject<SegmentsState> =
        BehaviorSubject.createDefault(SegmentsState(false, false))

    private val travellersSaver = PassengerErrorsCalculator(
        passengersSessionComponent.store,
        passengersSessionComponent.dependencies,
        passengerValidationErrorsStore,
        bookingRepository,
    )

    override val travelerGroup: TravelerGroup
        get() = travellersState.travelers

    /**
     * Subscribing at construction means railway mirroring begins before any requirements are set.
     */
    init {
        subscribeToTravellers()
    }

    /**
     * Visibility is reported as true at once and as false only after openHowToSelectDocument
     * returns inside the coroutine.
     */
    override fun onStart() {
        step1Analytics.sendAdditionalFaresVisibility(true)
        coroutineScope.launch {
            travellerRouter.openHowToSelectDocument()
            step1Analytics.sendAdditionalFaresVisibility(false)
        }
    }

    /**
     * Most field actions share one pattern: change the traveller at action.index in the store and,
     * only when updateTraveler returns true, validate that index again.
     */
    override fun dispatch(action: TravellerAction) {
        when (action) {
            is BirthdateItem -> {
                val updated = travellersState.updateTraveler(action.index) {
                    birthdate = action.birthdate?.let { BirthDate(it) }
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is CountryItem -> {
                // A null country falls back to title instead of leaving the document country
                // unchanged.
                val country = action.country?.countryISOAlpha2 ?: title
                val updated = travellersState.updateTraveler(action.index) {
                    documentCountry = country
                    // Changing the country can remove the current document type from the available
                    // set, so the type is resolved again for the new country and the traveller's
                    // age group.
                    documentType = resolveDocumentType(documentType, documentCountry, resolveAgeGroup(declaredPassengerAge, isRailwayOnly))
                    // The expiration flag follows the resolved type: a type without an expiry date
                    // disables the field.
                    isExpirationDateDisabled = !documentType.hasExpireDate
                }
                if (updated) {
                    // Stored errors for this traveller are reset before validating, because a new
                    // country can make earlier document errors meaningless.
                    passengerValidationErrorsStore.setErrors(action.index)
                    travellersSaver.validateIndex(action.index)
                }
            }
            is DocumentNumberItem -> {
                val updated = travellersState.updateTraveler(action.index) {
                    documentNumber = action.documentNumber ?: ""
                }
                if (updated) {
                    // Errors are reset on a number change only when the API version is not
                    // DEFAULT; with DEFAULT the old errors stay until validateIndex runs.
                    if (passengerConfigProvider.getApiVersion() != ApiVersion.DEFAULT) {
                        passengerValidationErrorsStore.setErrors(action.index)
                    }
                    travellersSaver.validateIndex(action.index)
                }
            }
            is DocumentTypeItem -> {
                val updated = travellersState.updateTraveler(action.index) {
                    documentType = action.documentType
                    isExpirationDateDisabled = !documentType.hasExpireDate
                }
                if (updated) {
                    passengerValidationErrorsStore.setErrors(action.index)
                    travellersSaver.validateIndex(action.index)
                }
            }
            is ExpirationDateItem -> {
                val updated = travellersState.updateTraveler(action.index) {
                    expirationDate = action.expirationDate?.let(::ExpirationDate)
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is IndexedExpirationToggle -> {
                val updated = travellersState.updateTraveler(action.index) {
                    isExpirationDateDisabled = action.isExpirationDateToggleChecked
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is IndexedFirstName -> {
                val updated = travellersState.updateTraveler(action.index) {
                    firstName = action.firstName ?: ""
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is IndexedGender -> {
                val updated = travellersState.updateTraveler(action.index) {
                    gender = action.gender
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is IndexedHasMiddleName -> {
                val updated = travellersState.updateTraveler(action.index) {
                    hasMiddleName = action.hasMiddleName
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is IndexedLastName -> {
                val updated = travellersState.updateTraveler(action.index) {
                    lastName = action.lastName ?: ""
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is IndexedMiddleName -> {
                val updated = travellersState.updateTraveler(action.index) {
                    middleName = action.middleName ?: ""
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is EmailItem -> {
                val updated = travellersState.updateTraveler(action.index) {
                    emailAddress = EmailAddress(action.email ?: "")
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is IndexedPhone -> {
                val updated = travellersState.updateTraveler(action.index) {
                    phoneNumber = PhoneNumber.of(action.phone ?: "")
                }
                if (updated) {
                    travellersSaver.validateIndex(action.index)
                }
            }
            is IndexedLoyaltyCard -> {
                // Requires an itinerary to be present, since !! throws otherwise; this branch
                // ignores the update result and does not validate.
                val airlineCode = itineraryRepository.itinerary!!.firstSegment.carrierInfo.marketingCarrier.code
                travellersState.updateTraveler(action.index) {
                    if (action.telmeRo != null) {
                        selectTelmeRo(action.telmeRo)
                    } else {
                        selectTelmeRoByCarrier(airlineCode)
                    }
                }
            }
            is RemoveTravellerAction -> travellersSaver.validateIndex(action.index)
            is IndexedValidatedField -> passengerValidationErrorsStore.clearErrorType(
                action.index,
                action.validateField.toDocumentFieldType(),
            )
            is SelectTravellerAction -> openDocumentTypeSelectPopup(action.index)
            // Re-runs onStart, which reports visibility again and reopens the info screen.
            OpenHowToSelectDocumentInfo -> onStart()
            is CardSelection -> telmeRoHandler.selectMileageCard(action.selectedCard, action.onUpdate)
            is EditTravellerAction -> subscribeToCountries(action.index)
            is IndexHolder -> openNotebook(action.index)
            is GroupTitle -> analytics.trackGroupTitleClick(PassengerIndex(action.index), action.title)
            is SectionTitle -> startNewSearchForUkraineCitizenship(PassengerIndex(action.index), action.title)
        }
        // Runs after every branch, including those that only open dialogs or start coroutines, so
        // tracking does not wait for their results.
        analytics.trackAction(action)
    }

    /**
     * After cancel, any later coroutineScope.launch, such as from openNotebook, is cancelled
     * immediately and runs nothing.
     */
    override fun unsubscribe() {
        clearSubscriptions()
        coroutineScope.cancel("disposing traveller")
    }

    override fun updateRequirements(
        segmentsState: SegmentsState,
        requiredFields: Set<Passenger2.PassengerField>,
        lastDepartureDate: Date,
        isExternalFlight: Boolean,
        acceptableDocumentTypes: Set<DocumentType>,
        travelGroupSize: TravelGroup,
        firstAirlineCode: String,
        telmeRoParams: AirlinesInfo,
    ) {
        // Order matters here: the flags and validation params are set before updateTravelGroup and
        // updateEachTraveler, which read them through resolveDocumentType and isRailwayOnly.
        segmentsStateRelay.onNext(segmentsState)
        this.acceptableDocumentTypes = acceptableDocumentTypes
        this.isExternalFlight = isExternalFlight
        // For example, railway segments with no flight segments give true; railway plus flight
        // segments give false.
        val railwayOnly = segmentsState.hasRailwaySegments && !segmentsState.hasFlightSegments
        this.isRailwayOnly = railwayOnly
        passengersSessionComponent.dependencies.stepOneValidationParams = StepOneValidationParams(lastDepartureDate, railwayOnly)
        telmeRoHandler.loadMileageCards(telmeRoParams)
        // keepInput = true asks the store to keep what was already typed while the group is
        // resized.
        travellersState.updateTravelGroup(
            travelGroupSize,
            keepInput = true,
            isOnlyRzd = isRailwayOnly,
            lastDepartureDate = lastDepartureDate,
        )
        // Error slots are reset to the group's total size so indices match the resized list.
        passengerValidationErrorsStore.resetFor(travelGroupSize.totalSize)
        // Every traveller's document type is checked again against the new acceptable types and
        // external-flight rule, and mileage cards are picked by the first airline or cleared when
        // the handler is not available.
        travellersState.updateEachTraveler {
            documentType = resolveDocumentType(documentType, documentCountry, resolveAgeGroup(declaredPassengerAge, isRailwayOnly))
            isExpirationDateDisabled = !documentType.hasExpireDate
            if (telmeRoHandler.isAvailable()) {
                selectTelmeRoByCarrier(firstAirlineCode)
            } else {
                deselectAllMileCards()
            }
        }
        // The whole group is validated once at the end, after all fields are settled.
        travellersSaver.validateAll()
    }

    /**
     * Copies a saved account passenger into the traveller at index, using the itinerary's
     * departure date and first marketing carrier; it requires an itinerary and throws otherwise.
     */
    fun applyPassenger(index: Int, passenger: Passenger) {
        val itinerary = itineraryRepository.itinerary!!
        val departureDate = itinerary.departure.date
        val airlineCode = itinerary.firstSegment.carrierInfo.marketingCarrier.code
        // A null passenger id becomes an empty string for the mileage-card lookup.
        val updated = travellersState.addNotebookPassenger(
            index,
            passenger,
            departureDate,
            telmeRoHandler.findMileageCard(account, passenger.id.orEmpty()),
            isRailwayOnly,
            airlineCode,
        )
        if (updated) {
            travellersSaver.validateIndex(index)
        }
    }

    /**
     * Also reached through unsubscribe; it only clears the disposables in buffer and leaves
     * coroutines running.
     */
    fun clearSubscriptions() = buffer.clear()

    override fun add(disposable: Disposable) {
        buffer.add(disposable)
    }

    /**
     * Builds the railway view of one traveller: an empty input becomes an index-only passenger,
     * otherwise all fields are copied.
     */
    private fun toRailwayPassenger(index: Int, traveller: TravellerInput): RailwayPassenger {
        val passengerIndex = PassengerIndex(index)
        if (traveller.isEmptyInput()) {
            return IndexedRailwayPassenger(passengerIndex)
        }
        return FilledRailwayPassenger(
            passengerIndex,
            traveller.firstName,
            traveller.lastName,
            if (traveller.hasMiddleName) traveller.middleName else null,
            traveller.gender,
            traveller.birthdate,
            traveller.documentCountry,
            traveller.documentNumber,
            traveller.expirationDate,
            traveller.isExpirationDateDisabled,
        )
    }

    /**
     * Notebook passengers of the same age group as the traveller at [index], not already entered
     * in another traveller and holding a document accepted by the booking.
     */
    private fun getNotebookPassengers(index: Int): List<Passenger> {
        // Other travellers are those with some input at positions other than index, used to hide
        // passengers already entered.
        val otherTravellers = travellersState.travelers
            .filterIndexed { i, traveller -> !traveller.isEmptyInput() && i != index }
        // The target traveller's age group comes from its declared age, which the passengers'
        // birthdays must match.
        val ageGroup = resolveAgeGroup(travellersState.travelers.getTraveler(index).declaredPassengerAge, isRailwayOnly)
        val departureDate = itineraryRepository.itinerary!!.departure.date
        val acceptableTypes = bookingRepository.getBooking()!!.documentInputRestrictions.allowedDocuments
        // A passenger whose birthday is null, or whose parse yields null, is treated as ADULT.
        return account.passengers
            .filter { passenger ->
                val passengerAgeGroup = passenger.birthday
                    ?.let { DateUtils.parseStandardDate(it) }
                    ?.let { AgeGroups.toAgeGroup(it, isRailwayOnly, departureDate) }
                    ?: AgeGroup.ADULT
                ageGroup == passengerAgeGroup
            }
            .filter { passenger -> otherTravellers.none { isSamePerson(passenger, it) } }
            .filter { passenger ->
                val documentType = DocumentTypeMapper.fromType(passenger.documentType)
                // Passport is always let through even when the booking's allowed list leaves it
                // out.
                documentType in acceptableTypes || documentType == DocumentType.PASSPORT
            }
    }

    /**
     * Matches a saved passenger against a traveller by gender, names and birthday.
     */
    private fun isSamePerson(passenger: Passenger, traveller: TravellerInput): Boolean {
        // Gender is mapped to "m" or "f"; a null traveller gender only matches a passenger whose
        // gender is also null.
        val travellerGender = traveller.gender?.let { if (it == Gender.MALE) "m" else "f" }
        // Names compare case-insensitively with Locale.ROOT, so results do not depend on the
        // device language; the birthday is compared as a parsed date.
        return passenger.gender == travellerGender &&
            (passenger.firstName ?: "").lowercase(Locale.ROOT) == traveller.firstName.lowercase(Locale.ROOT) &&
            (passenger.lastName ?: "").lowercase(Locale.ROOT) == traveller.lastName.lowercase(Locale.ROOT) &&
            passenger.birthday?.let { DateUtils.parseStandardDate(it) } == traveller.birthdate?.value
    }

    /** Keeps the selected type when it is still available, otherwise falls back to the first available one. */
    private fun resolveDocumentType(
        selectedDocumentType: DocumentType,
        documentCountry: CountryCode,
        declaredAgeGroup: AgeGroup,
    ): DocumentType {
        // available must be non-empty, since first() throws on an empty set.
        val available = availableDocumentTypes(declaredAgeGroup, documentCountry, acceptableDocumentTypes)
        // For example, a selected type that is available but not international on an external
        // flight is replaced by the first available type.
        return selectedDocumentType
            .takeIf { it in available }
            ?.takeIf { !isExternalFlight || it.isInternational }
            ?: available.first()
    }

    /**
     * With the 400 ms debounce, a burst of keystrokes produces one railway update carrying the
     * state after the last one.
     */
    private fun subscribeToTravellers() {
        travellersFlow
            .debounce(400L, TimeUnit.MILLISECONDS)
            .subscribe { travellers ->
                railwayStateStore.dispatch(
                    AddPassengers(travellers.mapIndexed { index, traveller -> toRailwayPassenger(index, traveller) })
                )
            }
            .add()
    }

    private fun subscribeToCountries(index: Int) {
        // defer reads the booking country only at subscription time; the result is moved to the
        // main thread before dispatch, and a Maybe that completes empty dispatches nothing.
        Maybe.defer { travellerRouter.selectCountry(bookingRepository.getBooking()!!.country) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { country -> dispatch(CountryItem(index, country)) }
            .add()
    }

    private fun openDocumentTypeSelectPopup(index: Int) {
        // Options come from the booking's allowed documents rather than acceptableDocumentTypes,
        // so the popup list and resolveDocumentType can differ.
        val acceptableTypes = bookingRepository.getBooking()!!.documentInputRestrictions.allowedDocuments
        val traveller = travellersState.travelers.getTraveler(index)
        val documentTypes = DocumentTypeOptions().getOptions(
            resolveAgeGroup(traveller.declaredPassengerAge, isRailwayOnly),
            traveller.documentCountry,
            acceptableTypes,
        )
        // The chosen type goes back through dispatch, so it gets the same error reset and
        // validation as any document type change.
        coroutineScope.launch {
            val documentType = travellerRouter.selectDocumentType(documentTypes, traveller.documentType)
            dispatch(DocumentTypeItem(index, documentType))
        }
    }

    private fun openNotebook(index: Int) {
        // If the coroutine fails, this handler reports the passenger as selected, the same event
        // as a normal pick.
        val notebookErrorHandler = CoroutineExceptionHandler { _, _ ->
            step1Analytics.sendPassengerSelected(index)
        }
        jobHandle?.cancel()
        jobHandle = coroutineScope.launch(notebookErrorHandler) {
            val passengers = getNotebookPassengers(index)
            step1Analytics.sendPassengerDeselected(index)
            // applyPassenger runs only after the router returns a passenger; a failure or
            // cancellation before then leaves the traveller unchanged.
            val passenger = travellerRouter.openNotebook(passengers)
            step1Analytics.sendPassengerSelected(index)
            applyPassenger(index, passenger)
            step1Analytics.sendPassengerDetails(index, passenger)
        }
    }

    /**
     * Tracks the section title, then runs the search use case and calls closeStep1 only once the
     * search completes.
     */
    private fun startNewSearchForUkraineCitizenship(passengerIndex: PassengerIndex, title: UiText) {
        analytics.trackSectionTitle(passengerIndex, title)
        // concatArray runs the parts in order, so a failed search skips closeStep1 and the error
        // is only logged; there is no observeOn, so closeStep1 is not moved to the main thread
        // here.
        Completable.concatArray(
            startNewSearchForUkraineCitizenshipUseCase.execute(),
            Completable.fromAction { closeStep1() },
        )
            .subscribeOn(Schedulers.io())
            .subscribe({}, { error -> logger.recordException(error) })
            .add()
    }
}
