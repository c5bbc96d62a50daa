/*
 * Drives the baggage selection screen for one fare record, record and trip, chosen by params. A
 * use case streams the offers and cart into baggageProductsSubject, which holds None until its
 * first emission. The subject is combined with a reservation flag derived from booking status
 * events to produce the passenger list and the button state as LiveData. Toggling an item replaces
 * the subject's value and so rebuilds both outputs. removeAllBaggage runs the pre-pick use case,
 * saves the current cart, reports analytics and opens the next step; every action that reads the
 * subject does nothing while it is None.
 */
package app.baggage.ui

import app.callback2.Listener as Step1BaggageAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.baggage.SelectBaggageAnalyticsParam
import app.analytics.baggage.SubmitBaggageAnalyticsParam
import booking.app.BookingEventStore as BookingEventReceiver
import app.booking.state.Booking
import app.booking.state.BookingState as BookingStatusEvent
import app.cart.ProductCart
import booking.core.CartRepository
import app.config5.AppConfigRepo
import currency.CurrencyTool
import search.params.SearchVariantBase as BookingEvent
import kotlinx.coroutines.rx3.rxObservable
import itinerary2.isRailAirTrip
import app.dialog2.SingleLiveEvent
import app.navigation3.OrderNavigator
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.option.None
import app.option.Option
import app.option.toOption
import baggageitems.BaggageItem
import passengeritems.PassengerItem
import app.travel3.TravelApi as PassengerProfileSessionComponent
import app.travel3.formatFullName
import io.reactivex.rxjava3.subjects.BehaviorSubject
import cyrovia.BaggageOffer as BaggageProduct
import io.reactivex.rxjava3.core.Observable
import app.checkout.ExtraServicesHolder as BookingRepo
import app.checkout.BaggageHolder as ItineraryRepo
import resources.R
import ru.zenvinex.core.main.model.PassengerIndex
import app.locale.codes.CurrencyCode
import ru.zenvinex.core.main.model.sumOrZero
import ru.zenvinex.core.main.utils.map
import ru.zenvinex.core.main.utils.orPlaceholder
import text.UiText as Text
import text.TextArg
import ui.baggage.BaggageProductsSelectorInfo
import app.ui.toLiveData as asLiveData
import baggage.BaggageItemsBuilder as SelectableBaggageItemsCreator
import selection.RalveNexParams
import io.reactivex.rxjava3.functions.BiFunction
import app.baggage2.PreselectBaggageUseCase as GetProductsAndPrepickBaggageUseCase
import app.baggage2.BaggageAssigner as PrePickBaggageSelectionUseCase
import app.fragment.BaseViewModel

class BaggageSelectorViewModel(
    private val bookingEventReceiver: BookingEventReceiver,
    private val bookingRepo: BookingRepo,
    private val itineraryRepo: ItineraryRepo,
    private val cartRepository: CartRepository,
    private val getBaggageProductsAndPrepickedUseCase: GetProductsAndPrepickBaggageUseCase,
    private val selectableBaggageItemsCreator: SelectableBaggageItemsCreator,
    val params: RalveNexParams,
    passengersSessionComponent: PassengerProfileSessionComponent,
    private val router: OrderNavigator,
    private val currencyTool: CurrencyTool,
    private val appConfigurationRepo: AppConfigRepo,
    private val step1BaggageAnalytics: Step1BaggageAnalytics,
    private val prePickRalveNexUseCase: PrePickBaggageSelectionUseCase,
) : BaseViewModel() {

    /**
     * Receives commands for the view; openTagLabelInfo is the only code here that sets a value.
     */
    val viewEvents = SingleLiveEvent<ViewEvent>()

    private val passengersSession = passengersSessionComponent.store

    // Booking status events, starting with the currently stored status, mapped to "seats are already reserved"
    private val isBookingAlreadyReserved: Observable<Boolean> = rxObservable<BookingEvent> {
        // Each collected event is sent into the Rx stream, and ofType below drops everything but
        // status events. With no stored booking the start value is CREATED, so the flag starts
        // false; comparing with SEATS_RESERVED relies on the ordering of the status values.
        bookingEventReceiver.events().collect { send(it) }
    }
        .ofType(BookingStatusEvent::class.java)
        .map { it.status }
        .startWith(Observable.fromCallable { bookingRepo.getBooking()?.status ?: Booking.BookingStatus.CREATED })
        .map { it >= Booking.BookingStatus.SEATS_RESERVED }

    /**
     * Holds the offers and the cart together, and every read and write in this class goes through
     * it; the default None keeps the list empty and the button hidden.
     */
    private val baggageProductsSubject = BehaviorSubject.createDefault<Option<BaggageProductsSelectorInfo>>(None)

    /**
     * Is posted once in init with whether the itinerary is a rail-air trip, and stays false when
     * there is no itinerary.
     */
    val reservedState = MutableLiveData(false)

    /**
     * switchMap drops the previous inner stream on each reservation change. In reserved display
     * the button is hidden whatever the products are; otherwise it follows the subject and stays
     * hidden while it is None.
     */
    val buttonText: LiveData<ButtonState> = isBookingAlreadyReserved
        .switchMap { isReserved ->
            if (shouldShowReserved(isReserved)) {
                Observable.just(ButtonState.empty())
            } else baggageProductsSubject.map { optionalInfo ->
                optionalInfo.map { createBtnText(it) }.map { ButtonState.visible(it) }.orNull()
                    ?: ButtonState.empty()
            }
        }
        .asLiveData()

    /**
     * Recomputes whenever either source emits, and distinctUntilChanged skips a list that is equal
     * to the previous one.
     */
    val selectableItems: LiveData<List<PassengerItem>> = Observable.combineLatest(
        baggageProductsSubject,
        isBookingAlreadyReserved,
        BiFunction<Option<BaggageProductsSelectorInfo>, Boolean, List<PassengerItem>> { optionalBaggageState, isReserved ->
            createPassengerItems(optionalBaggageState, isReserved)
        }
    )
        .distinctUntilChanged()
        .asLiveData()

    init {
        // Starts loading as soon as the view model is built, and every emission replaces the
        // subject's value.
        add(
            getBaggageProductsAndPrepickedUseCase.observePreselection(params = params)
                .subscribeBy(onNext = baggageProductsSubject::onNext)
        )
        // When the itinerary is null, reservedState keeps its initial false.
        itineraryRepo.itinerary()?.let {
            reservedState.postValue(it.isRailAirTrip())
        }
        step1BaggageAnalytics.onClose()
    }

    private fun createBtnText(baggageState: BaggageProductsSelectorInfo): Text {
        // Only this record and trip's active baggage products count. For example, products of 1500
        // and 500 give 2000, which is formatted into the button string; with none, the sum is zero
        // in the cart's currency.
        val cost = baggageState.cart
            .filterBaggageTickets()
            .map { baggageTicket -> baggageTicket.price }
            .sumOrZero(currency = CurrencyCode(baggageState.cart.currency))

        return Text.fromResource(
            R.string.baggage_selector_button,
            TextArg.of(currencyTool.format(cost))
        )
    }

    private fun createPassengerItems(
        baggageProductsSelectorInfo: Option<BaggageProductsSelectorInfo>,
        isBookingAlreadyReserved: Boolean,
    ): List<PassengerItem> {
        // Emits an empty list until the first emission arrives.
        val baggageState = baggageProductsSelectorInfo.orNull() ?: return emptyList()
        // Grouping gives one item per passenger with at least one offer, in first-appearance
        // order. The grouped offers themselves are unused, because the builder receives the whole
        // state.
        val mapPassengerIndexToBaggages =
            baggageState.baggageProducts.groupBy { it.passengerIndex }
        return mapPassengerIndexToBaggages.map { (passengerIndex: PassengerIndex, _) ->
            if (shouldShowReserved(isBookingAlreadyReserved)) {
                // A reserved item shows the bags of the passenger's first matching cart product,
                // or an empty list if there is none, and an empty name when no name is known.
                PassengerItem.ReservedPassengerItem(
                    passengerIndex = passengerIndex,
                    name = getPassengerName(passengerIndex).orEmpty(),
                    bags = findPassengerBaggage(baggageState.cart, passengerIndex)?.bags
                        .orEmpty()
                )
            } else {
                // Here a missing name falls back to orPlaceholder, unlike the empty string in the
                // reserved branch.
                PassengerItem.SelectablePassengerItem(
                    passengerIndex = passengerIndex,
                    name = getPassengerName(passengerIndex).orPlaceholder(),
                    baggageItems = selectableBaggageItemsCreator.buildBaggageItems(
                        baggageState = baggageState,
                        passengerIndex = passengerIndex,
                        recordIndex = params.recordIndex,
                        tripIndex = params.tripIndex,
                    )
                )
            }
        }
    }

    private fun getPassengerName(passengerIndex: PassengerIndex): String? {
        // Returns null for a traveler whose input is empty, so each caller picks its own fallback.
        return passengersSession.travelers
            .getTraveler(passengerIndex.value)
            .takeIf { passengerTravellerTemplate ->
                !passengerTravellerTemplate.isEmptyInput()
            }
            ?.formatFullName(capitalize = true)
    }

    private fun ProductCart.filterBaggageTickets(): List<BaggageProduct> {
        // Matches fareRecordId, the record index value and tripIndex from params, so items from
        // other trips or records in the same cart are excluded.
        return activeItems
            .filterIsInstance<BaggageProduct>()
            .filter {
                it.fareRecordId == params.fareRecordId && it.recordIndex == params.recordIndex.value
            }
            .filter {
                it.tripIndex == params.tripIndex
            }
    }

    private fun findPassengerBaggage(cart: ProductCart, passengerIndex: PassengerIndex): BaggageProduct? {
        // Only the first match is used when a passenger has several products.
        return cart.filterBaggageTickets()
            .firstOrNull { baggageTicket -> baggageTicket.passengerIndex == passengerIndex }
    }

    // The reserved (read-only) state is shown only when the config does not allow selection after reservation
    private fun shouldShowReserved(isBookingAlreadyReserved: Boolean): Boolean {
        return !appConfigurationRepo.getCurrentConfig().isBaggageSelectableAfterReservation() && isBookingAlreadyReserved
    }

    fun openTagLabelInfo() {
        // LiveData.setValue must run on the main thread, which holds for calls from the UI.
        viewEvents.setValue(ViewEvent.OpenTagLabelInfoBottomSheet)
    }

    sealed interface ViewEvent {
        data object OpenTagLabelInfoBottomSheet : ViewEvent
    }

    fun removeAllBaggage() {
        // The assigner receives the current state before the cart is read back from the subject.
        // When the subject is None there is no save, no analytics call and no navigation.
        applyPrePick()
        baggageProductsSubject.value?.orNull()?.cart?.let {
            // The repository save, the analytics report and the navigation run in that order.
            cartRepository.saveCart(cart = it)
            saveCart(savedCart = it)
            router.openNextStep()
        }
    }

    fun onBaggageItemSelected(baggageItem: BaggageItem) {
        // Selections made before the first emission are ignored.
        baggageProductsSubject.value?.orNull()?.let { baggageState ->
            step1BaggageAnalytics.onRequest(
                SelectBaggageAnalyticsParam(
                    recordIndex = params.recordIndex,
                    tripIndex = params.tripIndex,
                    baggageItem = baggageItem
                )
            )
            // apply returns the same state object, so the toggle's effect must be applied to it in
            // place. Re-emitting that object makes both outputs recompute, and baggageId is null
            // when the item carries no offer.
            baggageState.apply {
                toggleBaggage(
                    passengerIndex = baggageItem.passengerIndex,
                    recordIndex = params.recordIndex,
                    tripIndex = params.tripIndex,
                    baggageId = baggageItem.baggageOffer?.id,
                )
            }
                .let { updatedBagState ->
                    baggageProductsSubject.onNext(updatedBagState.toOption())
                }
        }
    }

    private fun saveCart(savedCart: ProductCart) {
        // Reports every active baggage product in the cart, without the record and trip filter
        // that filterBaggageTickets applies.
        val analyticsParam = SubmitBaggageAnalyticsParam(
            selectedBaggageProducts = savedCart.activeItems.filterIsInstance<BaggageProduct>(),
            departureCode = params.direction.departure,
            arrivalCode = params.direction.arrival
        )
        step1BaggageAnalytics.onResponse(params = analyticsParam)
    }

    private fun applyPrePick() {
        // Does nothing while the subject is None.
        baggageProductsSubject.value?.orNull()?.let { baggageState ->
            prePickRalveNexUseCase.assignBaggage(
                params = params,
                baggageState = baggageState
            )
        }
    }

    /**
     * Builds the view model with the params for one screen; the other dependencies come from the
     * implementation.
     */
    interface Factory {
        fun create(params: RalveNexParams): BaggageSelectorViewModel
    }

    /** The selector's part of the screen graph: it hands out the view model's factory. */
    interface Component {
        fun viewModelFactory(): Factory
    }
}
