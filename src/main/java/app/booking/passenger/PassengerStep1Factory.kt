/*
 * Assembles the passenger-details step: the validation error store, the analytics tracker, the
 * traveller form delegate and the validator. createStep1Presenter and createPassengerValidator
 * both take a PassengerErrorsStore, so the one instance from createPassengerValidationErrorsStore
 * can be handed to both. TelmeRoSelector keeps the airline info given to loadMileageCards and uses
 * it to prefill a passenger's mileage card and to build the create or edit request sent through
 * the step router. TravellersAnalyticsTracker posts notification and passenger-change events,
 * remembering the last field touched in onFieldAction so the next onTravellersChanged can report
 * which field changed.
 */
package app.booking.passenger

import analytics.booking.PassengerChangeEvent
import analytics.booking.NotificationClickEvent
import analytics.booking.NotificationShowEvent
import place.AirlineCode
import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.locale.codes.CountryCode
import app.filters.SearchController
import app.flow.search.SearchFlightsUseCase
import app.locale.LocaleSettingSupplier
import app.logging.AppLogger
import travel.MileageCard
import app.telmeRo.TelmeRoAction
import app.telmeRo.TelmeRoSaveRequest
import app.passengers.form.BirthdateItem
import app.passengers.form.CountryItem
import app.passengers.form.DocumentNumberItem
import app.passengers.form.DocumentTypeItem
import app.passengers.form.ExpirationDateItem
import app.passengers.form.IndexedFirstName
import app.passengers.form.IndexedGender
import app.passengers.form.IndexedHasMiddleName
import app.passengers.form.IndexedLastName
import app.passengers.form.IndexedMiddleName
import app.passengers.form.IndexedLoyaltyCard
import app.passengers.form.MileageCardSelector as TelmeRoDelegate
import app.passengers.form.Step1TravellerAdapterItem
import app.passengers.form.Step1TravellerStore as Step1TravellersDelegate
import app.passengers.form.Step1TravellersDelegateImpl
import app.passengers.form.TravellerAction
import app.passengers.form.TravellerErrorChecker
import app.passengers.form.PassengerErrorsStore
import app.passengers.form.AccountHolder
import passenger.document.AirlinesInfo
import step1.Step1Router
import app.submit.errors.PassengerStepEventSender
import app.travel3.TravelApi
import app.travellers.router.TravellerRouter
import text.UiText
import account.AccountView
import accountlink.di.AccountLinkDependencies
import api.version.ApiVersionProvider
import app.passengers.analytics.TravellersAnalytics
import citizenshipdata.GetPriorityCitizenshipsUseCase
import contactdetails.TextPair
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import ru.zenvinex.api.booking.model.milecards.TelmeRoFull
import ru.zenvinex.core.main.model.PassengerIndex
import threading.HandlerFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

object PassengerStep1Factory {
    
    /**
     * Creates the store of passenger form validation errors.
     */
    fun createPassengerValidationErrorsStore(): PassengerErrorsStore {
        return PassengerErrorsStore()
    }
    
    /**
     * Creates the tracker of passenger-related analytics events.
     */
    fun createTravellersAnalytics(
        analyticsEventBroker: EventBus,
        contactDetailsInputStore: TextPair,
        getPaymentSummaryUseCase: PaymentSummaryUseCase,
        itineraryRepository: BaggageHolder,
        bookingRepository: ExtraServicesHolder,
        account: AccountView
    ): TravellersAnalytics {
        // The tracker reads baggage, extras, account and contact details when each event fires,
        // not here, so it can be built before they are filled.
        return TravellersAnalyticsTracker(
            account = account,
            bookingRepository = bookingRepository,
            itineraryRepository = itineraryRepository,
            getPaymentSummaryUseCase = getPaymentSummaryUseCase,
            analyticsEventBroker = analyticsEventBroker,
            contactDetailsInputStore = contactDetailsInputStore
        )
    }
    
    /**
     * Creates the delegate that manages the passenger data entry forms.
     */
    fun createStep1Presenter(
        step1Router: Step1Router,
        itineraryRepository: BaggageHolder,
        bookingRepository: ExtraServicesHolder,
        account: AccountView,
        passengersSessionComponent: TravelApi,
        railwayComponent: AccountLinkDependencies,
        getPriorityCitizenshipsUseCase: GetPriorityCitizenshipsUseCase,
        getLocalizationStateUseCase: LocaleSettingSupplier,
        searchSession: SearchController,
        travellerRouter: TravellerRouter,
        logger: AppLogger,
        step1Analytics: PassengerStepEventSender,
        step1TravellersAnalytics: TravellersAnalytics,
        passengerValidationErrorsStore: PassengerErrorsStore,
        passengerConfigProvider: ApiVersionProvider
    ): Step1TravellersDelegate {
        // Several collaborators are built here rather than passed in: account info holding the
        // first priority citizenship, a mileage card selector over the extras holder and step
        // router, a flight search use case, a close callback that finishes the step router, and a
        // dispatcher from HandlerFactory.create(). PassengerAccountInfo reads the priority
        // citizenships in its constructor, so that use case runs during this call.
        return Step1TravellersDelegateImpl(
            args = PassengerAccountInfo(account, getPriorityCitizenshipsUseCase),
            passengersSessionComponent = passengersSessionComponent,
            railwayComponent = railwayComponent,
            telmeRoHandler = TelmeRoSelector(bookingRepository, step1Router),
            analytics = step1TravellersAnalytics,
            startNewSearchForUkraineCitizenshipUseCase = SearchFlightsUseCase(
                searchSession, getLocalizationStateUseCase
            ),
            closeStep1 = { finishFlow(step1Router) },
            travellerRouter = travellerRouter,
            mainDispatcher = HandlerFactory.create(),
            logger = logger,
            step1Analytics = step1Analytics,
            bookingRepository = bookingRepository,
            itineraryRepository = itineraryRepository,
            passengerValidationErrorsStore = passengerValidationErrorsStore,
            passengerConfigProvider = passengerConfigProvider
        )
    }
    
    /**
     * Creates the validator of passenger form data.
     */
    fun createPassengerValidator(
        passengerValidationErrorsStore: PassengerErrorsStore,
        passengersSessionComponent: TravelApi
    ): TravellerErrorChecker {
        // The validator gets the error store together with the session component's store, not the
        // component itself.
        return TravellerErrorChecker(
            passengerValidationErrorsStore, passengersSessionComponent.store
        )
    }
    
    /**
     * Backs the closeStep1 callback, so closing the step ends it through Step1Router.finish.
     */
    private fun finishFlow(step1Router: Step1Router) {
        step1Router.finish()
    }
    
    /**
     * Passenger account information holder
     */
    class PassengerAccountInfo(
        override val account: AccountView,
        getPriorityCitizenshipsUseCase: GetPriorityCitizenshipsUseCase
    ) : AccountHolder {
        // Code of the first priority citizenship
        override val title: CountryCode = CountryCode.validate(
            getPriorityCitizenshipsUseCase.invoke().first().code
        )
    }
    
    /**
     * Mile card selector implementation
     */
    class TelmeRoSelector(
        private val bookingRepository: ExtraServicesHolder,
        private val step1Router: Step1Router
    ) : TelmeRoDelegate {
        /**
         * Null until loadMileageCards is called; while null, findMileageCard returns null and
         * selectMileageCard sends an empty airline map.
         */
        private var airlinesInfo: AirlinesInfo? = null
        
        override fun isAvailable(): Boolean {
            // Comparing with true turns missing extras, missing restrictions or a null flag into
            // false.
            return bookingRepository.extras?.documentInputRestrictions?.isTelmeroAllowed == true
        }
        
        /**
         * Looks up the passenger by id, keeps their cards whose airline is in the alliance list,
         * then picks the one for the plating carrier. For example, with alliance airlines XX and
         * YY, plating carrier YY and cards for XX and YY, the YY card is returned; with plating
         * carrier ZZ, or with YY missing from the alliance list, the result is null although cards
         * exist.
         */
        override fun findMileageCard(account: AccountView, passengerId: String): MileageCard? {
            val passenger = account.passengers.firstOrNull { it.id == passengerId } ?: return null
            val airlinesInfo = airlinesInfo ?: return null
            val airlines = airlinesInfo.allianceAirlines
            val matchedCards = passenger.mileCards.filter { it.airlineCode in airlines }
            
            // Return the card for the plating carrier if it exists, otherwise just null
            val matchedTelmero = matchedCards.find { it.airlineCode == airlinesInfo.platingCarrier }
                ?: return null
            // A card can match with a null airline code only when the plating carrier is null too;
            // that case returns null.
            val airlineCode = matchedTelmero.airlineCode ?: return null
            
            // A missing card number becomes an empty string, so the returned card's number is
            // never null.
            return MileageCard(
                AirlineCode.validate(airlineCode),
                matchedTelmero.pan ?: ""
            )
        }
        
        /**
         * Only stores the info; later lookups and requests use whatever was stored last.
         */
        override fun loadMileageCards(telmeRoParams: AirlinesInfo) {
            airlinesInfo = telmeRoParams
        }
        
        override fun selectMileageCard(
            selectedTelmeRo: MileageCard?,
            onUpdate: Function1<MileageCard?, Unit>
        ) {
            // The field is read once so the null check and the map lookup see the same value.
            val actualAirlinesInfo = airlinesInfo
            val airlines = actualAirlinesInfo?.availableAirlines ?: hashMapOf()
            // An existing card opens the editor in EDIT mode prefilled with its number and
            // formatted airline code; with no card a blank CREATE request is sent.
            val initialRequest = if (selectedTelmeRo != null) {
                TelmeRoSaveRequest(
                    TelmeRoAction.EDIT,
                    TelmeRoFull(
                        selectedTelmeRo.pan,
                        AirlineCode.format(selectedTelmeRo.airline)
                    ),
                    availableAirlines = airlines
                )
            } else {
                TelmeRoSaveRequest(
                    TelmeRoAction.CREATE,
                    availableAirlines = airlines
                )
            }
            
            // Each result from the router goes through mapTelmeRoResult, and onUpdate is called
            // from there.
            step1Router.requestTelmeRo(initialRequest)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    mapTelmeRoResult(onUpdate, state)
                }
        }
        
        /**
         * Turns each editor result into the card passed to onUpdate: DELETE gives null, and CREATE
         * or EDIT give a card only when both number and airline code are present, otherwise null.
         * onUpdate is called for every result, so a result missing either value clears the card
         * just as a delete does.
         */
        private fun mapTelmeRoResult(
            onUpdate: Function1<MileageCard?, Unit>,
            state: TelmeRoSaveRequest
        ) {
            val newCard = when (state.action) {
                TelmeRoAction.DELETE -> null
                TelmeRoAction.CREATE, TelmeRoAction.EDIT ->
                    if (state.card?.pan != null && state.card?.airlineCode != null)
                        MileageCard(
                            AirlineCode.validate(state.card!!.airlineCode!!),
                            state.card?.pan!!
                        )
                    else null
            }
            onUpdate(newCard)
        }
    }
    
    /**
     * Travellers analytics tracker for event handling
     */
    class TravellersAnalyticsTracker(
        private val account: AccountView,
        private val bookingRepository: ExtraServicesHolder,
        private val itineraryRepository: BaggageHolder,
        private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
        private val analyticsEventBroker: EventBus,
        private val contactDetailsInputStore: TextPair
    ) : TravellersAnalytics {
        /**
         * Index and field of the last form action that onFieldAction recognised, read by
         * onTravellersChanged. Only onFieldAction assigns it, so it keeps its value across change
         * callbacks until the next action; an unrecognised action sets it to null, which stops
         * change events until a known field is touched again.
         */
        private var pendingField: Pair<Int, PassengerField>? = null
        
        /**
         * Posts a NotificationShowEvent, or nothing when extras or baggage is missing; the
         * nullable passenger index is passed through as is and the title is sent as its toString()
         * value.
         */
        override fun onPassengerTitleSelected(passengerIndex: PassengerIndex?, title: UiText) {
            val accountId = account.accountId
            val actualBooking = bookingRepository.extras ?: return
            val actualItinerary = itineraryRepository.baggage ?: return
            
            // The 0L receiver is not used; the amount is the merchant price from the payment
            // summary, or 0 when the summary is unavailable.
            val merchant = 0L.let {
                val summary = getPaymentSummaryUseCase.buildSummary()
                when (summary) {
                    is CartSummaryState.Available -> summary.priceInfo.merchant().amount
                    CartSummaryState.Unavailable -> 0L
                }
            }
            // The contact pair holds the contact type first and the entered value second.
            val contactValue = contactDetailsInputStore.second
            val contactType = contactDetailsInputStore.first
            analyticsEventBroker.post(
                NotificationShowEvent(
                    actualBooking, actualItinerary,
                    accountId,
                    contactType, contactValue,
                    passengerIndex, title.toString(),
                    merchant
                )
            )
        }
        
        /**
         * Maps each indexed form action to its passenger index and field; any other action clears
         * the pending field.
         */
        override fun onFieldAction(action: TravellerAction) {
            pendingField = when (action) {
                is BirthdateItem -> action.index to PassengerField.BIRTHDAY
                is CountryItem -> action.index to PassengerField.CITIZENSHIP
                is DocumentNumberItem -> action.index to PassengerField.DOCUMENT_NUMBER
                is DocumentTypeItem -> action.index to PassengerField.DOCUMENT_TYPE
                is ExpirationDateItem -> action.index to PassengerField.EXPIRATION_DATE
                is IndexedFirstName -> action.index to PassengerField.FIRST_NAME
                is IndexedGender -> action.index to PassengerField.GENDER
                is IndexedHasMiddleName -> action.index to PassengerField.IS_MIDDLE_NAME_CHECKBOX_USED
                is IndexedLastName -> action.index to PassengerField.LAST_NAME
                is IndexedMiddleName -> action.index to PassengerField.MIDDLE_NAME
                is IndexedLoyaltyCard -> action.index to PassengerField.MILE_CARD
                else -> null
            }
        }
        
        /**
         * Works like onPassengerTitleSelected but posts a NotificationClickEvent and wraps the
         * plain index in PassengerIndex.
         */
        override fun onNotificationClicked(passengerIndex: Int, title: UiText) {
            val accountId = account.accountId
            val actualBooking = bookingRepository.extras ?: return
            val actualItinerary = itineraryRepository.baggage ?: return
            
            val merchant = 0L.let {
                val summary = getPaymentSummaryUseCase.buildSummary()
                when (summary) {
                    is CartSummaryState.Available -> summary.priceInfo.merchant().amount
                    CartSummaryState.Unavailable -> 0L
                }
            }
            val contactValue = contactDetailsInputStore.second
            val contactType = contactDetailsInputStore.first
            analyticsEventBroker.post(
                NotificationClickEvent(
                    actualBooking, actualItinerary,
                    accountId,
                    contactType, contactValue,
                    PassengerIndex(passengerIndex), title.toString(),
                    merchant
                )
            )
        }
        
        /**
         * Posts a PassengerChangeEvent for the field remembered by onFieldAction. It returns early
         * when extras, baggage or the pending field is missing; the payment summary is built
         * before the pending field is checked.
         */
        override fun onTravellersChanged(items: List<Step1TravellerAdapterItem>) {
            val actualBooking = bookingRepository.extras ?: return
            val actualItinerary = itineraryRepository.baggage ?: return
            
            val merchant = 0L.let {
                val summary = getPaymentSummaryUseCase.buildSummary()
                when (summary) {
                    is CartSummaryState.Available -> summary.priceInfo.merchant().amount
                    CartSummaryState.Unavailable -> 0L
                }
            }
            val (passengerIndex, passengerField) = pendingField ?: return
            // The pending index must lie within items or this throws IndexOutOfBoundsException; an
            // index of 2 needs at least three items.
            val item = items[passengerIndex]
            
            val traveller = item.traveller
            // The event's middle-name and document flags come from the item's required states, and
            // the passenger counts as valid when the item has no errors.
            val isMiddleNameFilled = item.middleNameState.isMiddleNameRequired
            val documentFilled = item.documentState.isDocumentRequired
            val isValid = item.errors.isEmpty()
            analyticsEventBroker.post(
                PassengerChangeEvent(
                    passengerIndex, passengerField,
                    traveller,
                    isMiddleNameFilled, documentFilled,
                    isValid, actualBooking, actualItinerary, merchant
                )
            )
        }
    }
}
