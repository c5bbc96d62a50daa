/*
 * Builds the item list for the fare step's UI and reacts to booking events with fault navigation,
 * price-change dialogs and analytics. The init block combines baggage offers, the cart, a booking
 * trigger stream, zero-baggage selections, travellers and railway state. Each combined emission is
 * mapped through travelDetailsMapper and posted to state. The same trigger stream, subscribed
 * separately, runs the fault check and the price comparison on every qualifying event. A second
 * offers subscription only publishes analytics, and subscribeToEvents must be called separately to
 * start reloading the booking when connectivity emits true.
 */
package mainflow.step1.fares

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import accountlink.di.AccountLinkDependencies
import analytics.booking.BaggageOffersErrorEvent
import analytics.booking.BaggageOffersRequestEvent
import analytics.booking.PriceChangeClickEvent
import analytics.booking.BaggageOffersSuccessEvent
import analytics.booking.PriceChangeShowEvent
import cyrovia.BaggageOffer
import app.analytics.events2.EventBus
import app.baggage.additional.AdditionalBaggageRepository
import zeroselection.ZeroSelectionKey as ZeroRalveNex
import app.baggage.step.Step1ItemFactory
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import app.booking.load.BookingRepositoryDispatcher
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.state.Booking
import app.cart.ProductCart
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.TicketStateHolder
import app.config5.AppConfigRepo
import currency.CurrencyTool
import app.domain.entity.DomainEvent
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import app.logging.ExceptionLogger
import step1.Step1Router
import checkout.Direction
import app.navigation3.OrderNavigator
import app.option.Option
import app.option.toOption
import app.railway.epics.RailwayState
import search.RestartSearchIntentProvider
import app.travel2.TravelState as CategoryItem
import app.travel2.Step1TravelDetailsState as DetailsStepState
import app.travel3.TravelApi
import app.travel3.TravelerGroup
import booking.app.BookingEventStore
import com.github.terrakok.cicerone.androidx.ActivityScreen
import data.state.Result
import fares.FareSelectedEvent as FaresChangedEvent
import fares.FaresCreatedEvent as FaresRefreshedEvent
import fares.RecordFares
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import itinerary2.Itinerary
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx3.rxObservable
import outcome.Outcome
import ru.zenvinex.core.main.model.Price

/**
 * The constructor parameters without val, step1AdditionalBaggageRepository and railwayComponent,
 * are read only during construction, to build the zero-baggage stream and the railway state
 * stream.
 */
internal class AviaFaresViewModel(
    private val router: OrderNavigator,
    private val bookingEventReceiver: BookingEventStore,
    private val step1Router: Step1Router,
    private val travelDetailsMapper: Step1ItemFactory,
    private val productsRepository: ProductCategoryRepository,
    private val itineraryRepository: BaggageHolder,
    private val aviaFaresRepository: TicketStateHolder,
    private val bookingRepository: ExtraServicesHolder,
    private val errorLogger: ExceptionLogger,
    private val appConfigurationRepo: AppConfigRepo,
    private val currencyTool: CurrencyTool,
    private val analyticsEventBroker: EventBus,
    step1AdditionalBaggageRepository: AdditionalBaggageRepository,
    private val restartSearchIntentProvider: RestartSearchIntentProvider,
    private val passengersSessionComponent: TravelApi,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val cartRepository: CartRepository,
    private val connectivityMonitor: Connectivity,
    private val reloadBookingUseCase: BookingRepositoryDispatcher,
    railwayComponent: AccountLinkDependencies,
    private val bookingScreens: Direction,
) : BaseViewModel() {

    /**
     * Starts as not ready with no items, so observers have a value before the combined stream
     * first emits; updateFareState replaces it.
     */
    private val stateSubject = MutableLiveData(DetailsStepState(false, emptyList()))

    val state: LiveData<DetailsStepState> = stateSubject

    /**
     * Obtained once at construction and fed into combineLatest, which produces nothing until this
     * stream has emitted at least once.
     */
    private val zeroBaggageSetStream = step1AdditionalBaggageRepository.observeZeroBaggageSelections()

    /**
     * Holds only the connectivity subscription created by subscribeToEvents; a later call replaces
     * the reference.
     */
    private var subscription: Disposable? = null

    init {
        // startWithItem makes this emit at once, because combineLatest waits for all six sources;
        // each emission ignores the incoming value and rereads the store's current travelers.
        val travellersStateStream: Observable<TravelerGroup> = passengersSessionComponent.store.stateFlow
            .startWithItem(Unit)
            .map { passengersSessionComponent.store.travelers }
        // Any outcome other than a success is turned into toOption of null, so railway data is
        // passed on only when it has loaded.
        val railwayStateStream: Observable<Option<RailwayState>> = railwayComponent.analyticsDependency.observeState()
            .map { (it as? Outcome.SuccessOutcome<RailwayState>)?.value.toOption() }

        // The last known booking request state is replayed to every new subscriber before live events.
        val eventStream = rxObservable<DomainEvent> {
            // rxObservable is cold, so each of the two subscribers below runs its own collection
            // and gets its own replay of the current request state.
            bookingEventReceiver.events
                .onSubscription { bookingRequestStateStore.currentState?.let { emit(it) } }
                .collect { send(it) }
        }
            .map { isRefreshTriggerEvent(it) }
            .filter(::identityBoolean)
        // Only successful cart results pass; other Result cases are dropped, so the combined
        // stream keeps the last good cart.
        val bookingState = cartRepository.cartItemsFlow().ofType(Result.Success::class.java)
        // Reads the stored cart once per subscription; if the callable returns null the Maybe
        // completes empty, and non-success results are filtered out the same way.
        val cartState = Maybe.fromCallable(::fetchCartState).toObservable().ofType(Result.Success::class.java)
        // Current cart state first, then its updates.
        val cartContext = bookingState.startWith(cartState)
        // Only ready product lists pass; other collection states never reach combineFareState.
        val productsStatesStream = productsRepository.observeProducts(BaggageOffer::class.java)
            .ofType(ProductCollection.ProductList::class.java)
        // Re-runs whenever any source changes once all six have emitted; a true trigger from
        // eventStream forces a rebuild from the repositories even when the other inputs are
        // unchanged.
        val resultsSubscription = Observable.combineLatest(
            productsStatesStream,
            cartContext,
            eventStream,
            zeroBaggageSetStream,
            travellersStateStream,
            railwayStateStream,
        ) { products, cart, trigger, zeroBaggage, travellers, railway ->
            combineFareState(products, cart, trigger, zeroBaggage, travellers, railway)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::updateFareState)
            .subscribe({}, errorLogger::logException)

        // Errors go to the logger and end this stream; unlike loadingSub, it is not retried.
        add(resultsSubscription)

        // A separate subscription to the same offers, used only for analytics: doOnSubscribe
        // publishes the request event, each list publishes the success event, and an error
        // publishes the error event.
        val checkPriceDifference = productsRepository.observeProducts(BaggageOffer::class.java)
            .doOnSubscribe { trackProductsRequested() }
            .ofType(ProductCollection.ProductList::class.java)
        add(checkPriceDifference.subscribeBy(onError = ::trackProductsError, onNext = ::onCartItemsLoaded))

        // retry resubscribes after an error, which also replays the current request state and can
        // run the checks again.
        val loadingSub = eventStream.observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::onLoadRequested)
            .doOnError(errorLogger::logException)
            .retry()
            .subscribe()
        add(loadingSub)
    }

    /**
     * Because && binds tighter than ||, there are five alternatives: a succeeded LOAD, a failed or
     * succeeded SEARCH_FARE, or either fares event. Every other event, including other request
     * types, yields false.
     */
    private fun isRefreshTriggerEvent(event: DomainEvent): Boolean =
        event is BookingRequestState.Succeeded && event.type == BookingRequestType.LOAD ||
            event is BookingRequestState.Failed && event.type == BookingRequestType.SEARCH_FARE ||
            event is BookingRequestState.Succeeded && event.type == BookingRequestType.SEARCH_FARE ||
            event is FaresChangedEvent ||
            event is FaresRefreshedEvent

    /**
     * Returns an empty list, which posts a not-ready state, when the itinerary, booking or fares
     * are missing; zeroBaggageSelected receives the trigger flag from combineLatest.
     */
    private fun combineFareState(
        productsState: ProductCollection.ProductList<*>,
        cartState: Result.Success<*>,
        zeroBaggageSelected: Boolean,
        zeroBaggageSelectedSet: Set<ZeroRalveNex>,
        travellersState: TravelerGroup,
        railwayState: Option<RailwayState>,
    ): List<CategoryItem> {
        val productsPresentedResult = productsState.products.filterIsInstance<BaggageOffer>()
        // The cast expects the cart store to hold a ProductCart; any other type throws
        // ClassCastException, which ends the combined stream through the logger.
        val cartPresentedResult = cartState.data as ProductCart
        val itinerary = itineraryRepository.itinerary ?: return emptyList()
        val booking = bookingRepository.booking ?: return emptyList()
        val fares = aviaFaresRepository.fares ?: return emptyList()

        return travelDetailsMapper.buildItems(
            booking,
            itinerary,
            fares,
            productsPresentedResult,
            cartPresentedResult,
            zeroBaggageSelectedSet,
            travellersState,
            railwayState.orNull()
        )
    }

    private fun fetchCartState() = cartRepository.cartItemsStore()

    private fun checkPriceDifference() {
        // Returns early when the feature flag is off, when there are no fares or no difference
        // record, or when the difference is zero.
        if (!appConfigurationRepo.currentConfig.isPriceChangeCheckEnabled) return
        val fares = aviaFaresRepository.fares ?: return
        val record = fares.searchPriceDifference ?: return
        if (record.difference.amount == 0L) return
        // Example: oldPrice 100 with difference 20 gives 120 and the increase dialog; a difference
        // of -20 gives 80 and the decrease dialog.
        val updatedPrice = record.oldPrice.plus(record.difference)
        val formattedOldPrice = currencyTool.format(record.oldPrice, asText = true)
        val formattedUpdatedPrice = currencyTool.format(updatedPrice, asText = true)
        val itinerary = itineraryRepository.itinerary!!
        val booking = bookingRepository.booking!!
        // The show event is published before either dialog on every call, so each qualifying
        // trigger can log it and show the dialog again.
        analyticsEventBroker.publish(
            PriceChangeShowEvent(
                itinerary = itinerary,
                booking = booking,
                oldPrice = record.oldPrice,
                newPrice = updatedPrice,
            )
        )

        if (record.difference.amount > 0) {
            // Only the increase dialog offers a repeat search; both continue paths only publish a
            // CONTINUE click event.
            step1Router.showPriceIncreasedDialog(
                oldPrice = formattedOldPrice,
                newPrice = formattedUpdatedPrice,
                onRepeatSearch = {
                    onRepeatSearch(itinerary, booking, record, updatedPrice)
                },
                onContinue = {
                    postContinueAfterAccept(itinerary, booking, record, updatedPrice)
                },
            )
        } else {
            step1Router.showPriceDecreasedDialog(
                oldPrice = formattedOldPrice,
                newPrice = formattedUpdatedPrice,
                onContinue = {
                    postContinueAfterDecline(itinerary, booking, record, updatedPrice)
                },
            )
        }
    }

    /**
     * The fault screen is checked before the price comparison, and both run on every true trigger
     * from eventStream.
     */
    private fun refreshFareSearchState() {
        showSearchFareFaultIfNeeded()
        checkPriceDifference()
    }

    private fun showSearchFareFaultIfNeeded() {
        val booking = bookingRepository.booking ?: return
        // Navigation to the fault screen passes closeFaresScreen, which calls router.exit, as its
        // callback.
        if (booking.status == Booking.BookingStatus.SEARCHING_FARE_FAULT) {
            router.navigateTo(bookingScreens.searchFareFault(::closeFaresScreen))
        }
    }

    private fun closeFaresScreen() {
        router.exit()
    }

    private fun buildRestartSearchIntent(context: Context): Intent =
        restartSearchIntentProvider.createIntent(context)

    /**
     * Disposes only the connectivity subscription stored by subscribeToEvents.
     */
    fun clearSubscription() {
        subscription?.dispose()
    }

    /**
     * The flag is always true here, because eventStream filters false values out.
     */
    private fun onLoadRequested(load: Boolean) {
        refreshFareSearchState()
    }

    /**
     * Used as the filter predicate, so only true triggers pass.
     */
    private fun identityBoolean(value: Boolean): Boolean = value

    private fun trackProductsRequested() {
        val booking = bookingRepository.booking ?: return
        val itinerary = itineraryRepository.itinerary ?: return
        analyticsEventBroker.publish(BaggageOffersRequestEvent(booking, itinerary))
    }

    private fun trackProductsError(error: Throwable) {
        val booking = bookingRepository.booking ?: return
        val itinerary = itineraryRepository.itinerary ?: return
        analyticsEventBroker.publish(BaggageOffersErrorEvent(booking, itinerary, error))
    }

    /**
     * Publishes every product in the list, not only BaggageOffer instances, whereas
     * combineFareState filters by type.
     */
    private fun onCartItemsLoaded(item: ProductCollection.ProductList<*>) {
        val booking = bookingRepository.booking ?: return
        val itinerary = itineraryRepository.itinerary ?: return
        val baggageOffer = item.products
        val event = BaggageOffersSuccessEvent(
            booking = booking,
            itinerary = itinerary,
            baggageOffer = baggageOffer,
        )
        analyticsEventBroker.publish(event)
    }

    private fun updateFareState(list: List<CategoryItem>) {
        // A non-empty list marks the state as ready; postValue delivers asynchronously even though
        // this runs on the main thread.
        stateSubject.postValue(DetailsStepState(list.isNotEmpty(), list))
    }

    fun subscribeToEvents() {
        // Each call creates a new subscription, overwrites the field with it and also hands it to
        // add.
        val connectivityStream = connectivityMonitor.connectedFlow
        subscription = connectivityStream.subscribe(::reloadBookingIfRequested)
        subscription?.let(::add)
    }

    private fun onRepeatSearch(
        itinerary: Itinerary,
        booking: Booking,
        record: RecordFares.SearchPriceDifference,
        updatedPrice: Price,
    ) {
        val action = PriceChangeClickEvent.PriceChangeAction.REPEAT_SEARCH
        val event = PriceChangeClickEvent(
            itinerary = itinerary,
            booking = booking,
            oldPrice = record.oldPrice,
            newPrice = updatedPrice,
            action = action,
        )
        analyticsEventBroker.publish(event)
        // ActivityScreen builds the restart intent lazily, from the context the navigator
        // supplies.
        router.navigateTo(ActivityScreen { context -> buildRestartSearchIntent(context) })
    }

    private fun postContinueAfterAccept(
        itinerary: Itinerary,
        booking: Booking,
        record: RecordFares.SearchPriceDifference,
        updatedPrice: Price,
    ) {
        val action = PriceChangeClickEvent.PriceChangeAction.CONTINUE
        val event = PriceChangeClickEvent(
            itinerary = itinerary,
            booking = booking,
            oldPrice = record.oldPrice,
            newPrice = updatedPrice,
            action = action,
        )
        analyticsEventBroker.publish(event)
    }

    private fun postContinueAfterDecline(
        itinerary: Itinerary,
        booking: Booking,
        record: RecordFares.SearchPriceDifference,
        updatedPrice: Price,
    ) {
        val action = PriceChangeClickEvent.PriceChangeAction.CONTINUE
        val event =
            PriceChangeClickEvent(
                itinerary = itinerary,
                booking = booking,
                oldPrice = record.oldPrice,
                newPrice = updatedPrice,
                action = action,
            )
        analyticsEventBroker.publish(event)
    }

    /**
     * Only true values trigger a reload; false emissions are ignored.
     */
    private fun reloadBookingIfRequested(requested: Boolean) {
        if (requested) {
            reloadBookingUseCase.dispatch()
        }
    }
}
