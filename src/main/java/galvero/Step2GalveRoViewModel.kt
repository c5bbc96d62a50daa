/*
 * Publishes the price state of the registration seat-preference offer to a LiveData by combining
 * three streams: the offered products, the cart items and the itinerary's localized carrier names.
 * The carrier-name stream recomputes only after a booking request of type RESERVE_SEATS or LOAD
 * succeeds, and it starts with the state the tracker already holds. User actions depend on the
 * current state. A retry in the PriceKnown state logs a click and re-requests the cart state. A
 * click, or a retry in the PriceAvailable state, opens the details bottom sheet and logs that it
 * opened. Each subscription is handed to the base view model through add.
 */
package galvero

import app.booking.services.ClickPlace
import app.booking.services.ClickType
import app.booking.services.ServicesAnalyticsTracker
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.MutableLiveData
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.cart.ProductCart
import app.checkout.BaggageHolder
import app.checkout.ResultSupplier
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.config5.AppConfigRepo
import currency.CurrencyTool
import booking.app.BookingEventStore
import itinerary2.getLocalizedCarrierNames
import kotlinx.coroutines.flow.onSubscription
import app.option.toOption
import app.option.unwrapSome
import cyrovia.RegistrationOffer.RegistrationSeatPreference
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection as ProductsStatus
import app.navigation3.OrderNavigator
import app.navigation6.BottomSheetScreen
import data.state.Result as DataStatus
import app.fragment.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class Step2GalveRoViewModel(
    private val itineraryRepository: BaggageHolder,
    private val bookingLocalizationRepository: ResultSupplier,
    private val cartRepository: CartRepository,
    private val productsRepository: ProductCategoryRepository,
    private val bookingEventReceiver: BookingEventStore,
    private val appConfigRepo: AppConfigRepo,
    private val router: OrderNavigator,
    val currencyTool: CurrencyTool,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val lormeToAnalytics: ServicesAnalyticsTracker,
) : BaseViewModel() {

    /**
     * Being a PublishSubject, it delivers only signals sent after init subscribes. concatMapSingle
     * runs each cart request after the previous one has finished.
     */
    private val retryTrigger: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Stays Unavailable until combineLatest has a value from all three streams. Loading appears
     * only once createViewState produces it.
     */
    private val viewState =
        MutableLiveData<PriceState>(PriceState.Unavailable)

    init {
        // The state already known to the store comes first on subscription, then the booking events follow
        val carrierNames = kotlinx.coroutines.rx3.rxObservable {
            bookingEventReceiver.events()
                .onSubscription {
                    // If the tracker holds no state, nothing is emitted ahead of the live events.
                    bookingRequestStateStore.viewState()?.let { emit(it) }
                }
                .collect { send(it) }
        }
            .map {
                // Only success of a seat reservation or load passes. A Succeeded of any other
                // type, or any non-success state, is filtered out.
                it is BookingRequestState.Succeeded &&
                    (it.type == BookingRequestType.RESERVE_SEATS || it.type == BookingRequestType.LOAD)
            }
            .filter { it }
            .map {
                // With no baggage, toOption gives an empty option and unwrapSome drops it, so no
                // carrier names are emitted and the combined state stays put. A failed
                // localization result becomes null.
                itineraryRepository.getBaggage()?.let { itinerary ->
                    val localization = bookingLocalizationRepository.getResult().getOrNull()
                    itinerary.getLocalizedCarrierNames(
                        localization,
                        appConfigRepo.getCurrentConfig().getLanguage()
                    )
                }.toOption()
            }
            .unwrapSome()

        // Combine available products, cart state and carrier names of the itinerary
        Observable.combineLatest(
            productsRepository.observeProducts(RegistrationSeatPreference::class.java),
            cartRepository.cartItemsFlow(),
            carrierNames,
            ::createViewState,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(viewState::setValue)
            .subscribe()
            .apply(::add)

        // Retry: track the click, then run the cart action
        retryTrigger
            .doOnNext {
                // Logs the price from the state current at the time of the retry, or null if no
                // state has been set.
                lormeToAnalytics.trackOnlineRegistrationClick(
                    viewState.value?.let { price -> price.toPrice() },
                    ClickPlace.BOOKING_PAGE,
                    ClickType.CHOICE_OPTION
                )
            }
            .concatMapSingle {
                // The Single's value is discarded; the call is made only for its effect on the
                // cart.
                cartRepository.cartState()
            }
            .subscribe()
            .apply(::add)
    }

    fun getViewState(): MutableLiveData<PriceState> {
        return viewState
    }

    fun onGalveRoClick() {
        showGalveRoSheet()
    }

    /**
     * Loading, Unavailable or a null value leave a retry with no effect.
     */
    fun onStateRetry() {
        when (viewState.value) {
            is PriceState.PriceKnown -> retryTrigger.onNext(Unit)
            is PriceState.PriceAvailable -> showGalveRoSheet()
            else -> {}
        }
    }

    /**
     * Navigates first, then logs the click as OPEN_BOTTOM_SHEET with the current price.
     */
    private fun showGalveRoSheet() {
        router.navigate(
            BottomSheetScreen.create { createBottomSheet(it) }
        )

        lormeToAnalytics.trackOnlineRegistrationClick(
            viewState.value?.let { price -> price.toPrice() },
            ClickPlace.BOOKING_PAGE,
            ClickType.OPEN_BOTTOM_SHEET
        )
    }

    private fun createBottomSheet(fragment: FragmentFactory): BottomSheetDialogFragment = GalveRoDetailsFragment()

    /**
     * An empty product collection or an Idle cart gives Loading. A ProductList together with a
     * Success cart is resolved in detail. Any other pair gives Unavailable, for example a
     * ProductList with a cart status that is neither Idle nor Success. The carrier-name set is
     * only passed through.
     */
    private fun createViewState(
        products: ProductsStatus<RegistrationSeatPreference>,
        cartStatus: DataStatus<out ProductCart>,
        set: Set<String>
    ): PriceState =
        if (products !is ProductsStatus.EmptyProductCollection && cartStatus !is DataStatus.Idle) {
            if (products is ProductsStatus.ProductList && cartStatus is DataStatus.Success) {
                resolveRegState(cartStatus, products, set)
            } else {
                PriceState.Unavailable
            }
        } else {
            PriceState.Loading
        }

    private fun resolveRegState(
        cartStatus: DataStatus.Success<out ProductCart>,
        products: ProductsStatus.ProductList<RegistrationSeatPreference>,
        set: Set<String>,
    ): PriceState {
        // Takes the first active cart item that is a registration seat preference, if any.
        val registrationPreference =
            cartStatus.data.activeItems.mapNotNull { it as? RegistrationSeatPreference }.firstOrNull()
        val registrationProduct = products.products.firstOrNull()
        // A missing product is checked first, so an empty product list gives Unavailable even when
        // the cart holds a preference. Without a preference, the product's price and carrier names
        // are offered. With one, the cart item's own price is shown.
        return when {
            registrationProduct == null -> PriceState.Unavailable
            registrationPreference == null -> {
                PriceState.PriceAvailable(registrationProduct.price, set)
            }
            else -> PriceState.PriceKnown(registrationPreference.price)
        }
    }
}
