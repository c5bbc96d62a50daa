/*
 * Builds the guarantee block of the second booking step and publishes it through bookingState. It
 * merges the cart's chosen guarantee, the offered products, the itinerary, the booking and the
 * static texts into one GuaranteeState, and separately publishes the texts through guaranteeState.
 * The init block wires every stream. The product subscription stores currentState and
 * selectedOffer before it pushes updateState, so each rebuilt state sees the latest offer. User
 * handlers toggle the guarantee in the cart, open info screens or send analytics, all sharing
 * selectedOffer.
 */
package app.guarantee

import androidx.lifecycle.MutableLiveData
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.booking.services.ClickPlace
import app.booking.services.ClickType
import app.booking.services.ServicesAnalyticsTracker
import app.booking.request.BookingRequestType
import app.booking.request.BookingRequestState
import app.booking.state.Booking
import app.cart.ProductCart
import app.content2.InformationGuarantee
import app.fragment.BaseViewModel
import app.navigation3.OrderNavigator
import app.option.toOption
import booking.app.BookingEventStore
import data.state.Result
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import search.params.SearchVariantBase as BookingEvent
import booking.source.BookingDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.rx3.rxObservable
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import cyrovia.GuaranteeOffer
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProvider
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfiguration
import itinerary2.Itinerary
import itinerary2.isRailAirTrip
import app.config5.AppConfigRepo
import currency.CurrencyTool

internal class Step2GuaranteeViewModel(
    private val itineraryRepository: BaggageHolder,
    private val cartRepository: CartRepository,
    private val productsRepository: ProductCategoryRepository,
    private val bookingEventReceiver: BookingEventStore,
    val currencyTool: CurrencyTool,
    private val staticTextRepository: BookingDataSource,
    private val router: OrderNavigator,
    private val screenFactory: GuaranteeNavigation,
    private val lormeToAnalytics: ServicesAnalyticsTracker,
    private val guaranteeConfig: GuaranteeConfigProvider,
    private val appConfigurationRepo: AppConfigRepo,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val bookingRepository: ExtraServicesHolder
) : BaseViewModel() {

    /**
     * Set to the first product of each ProductList emission. Read by buildBookingState as the
     * offer to show, by the cart toggle as the item to add, and by analytics as the reported
     * price.
     */
    private var selectedOffer: GuaranteeOffer? = null
    /**
     * Mirrors whether a guarantee is in the cart. It is written by buildBookingState, by each cart
     * toggle and by the automatic pre-selection.
     */
    private var guaranteeSelected = false
    /**
     * Starts as NoProductCollection, so buildBookingState returns NoState until the product
     * repository emits.
     */
    private var currentState: ProductCollection<GuaranteeOffer> = ProductCollection.NoProductCollection
    val bookingState = MutableLiveData<GuaranteeState>(GuaranteeState.NoState)
    /**
     * Null until the static texts load.
     */
    val guaranteeState = MutableLiveData<GuaranteeInformationData>(null)

    init {
        // combineLatest waits for a first value from every source. Since this subject emits only
        // from the product subscription, no state is built before products arrive once.
        val updateState = PublishSubject.create<Unit>()
        // Only successful cart loads pass. Each becomes an Option of the cart's first segment,
        // whose value is null when no guarantee is in the cart.
        val guaranteOffer = cartRepository.cartItemsFlow()
            .ofType<Result.Success<ProductCart>>()
            .map {
                it.data as ProductCart
            }.map {
                it.firstSegment().toOption()
            }

        // reload the itinerary after seats are reserved
        val itinerarySource = rxObservable<BookingEvent> {
            bookingEventReceiver.events().collect { send(it) }
        }
            .filter {
                // Only a successful seat reservation triggers a reload; every other booking event
                // is dropped.
                it is BookingRequestState.Succeeded && it.requestType == BookingRequestType.RESERVE_SEATS
            }
            .map { Unit }
            .startWithItem(Unit)
            .flatMapMaybe {
                // startWithItem loads the itinerary once at start, before any event. A null result
                // from fromCallable completes empty, so that trigger emits nothing.
                Maybe.fromCallable<Itinerary> { itineraryRepository.getBaggage() }
            }

        // reload the booking after seats are reserved
        val bookingSource = rxObservable<BookingEvent> {
            bookingEventReceiver.events().collect { send(it) }
        }
            .filter {
                it is BookingRequestState.Succeeded && it.requestType == BookingRequestType.RESERVE_SEATS
            }
            .map { Unit }
            .startWithItem(Unit)
            .flatMapMaybe {
                // Same trigger as the itinerary, on its own event subscription, reloading the
                // booking used for the price currency.
                Maybe.fromCallable<Booking> { bookingRepository.getExtras() }
            }

        val informationSource = staticTextRepository.loadPrices()
        val guaranteeConfiguration = guaranteeConfig.get()
        val isGuaranteeConversionEnabled = appConfigurationRepo.getCurrentConfig().showGuaranteeForConvert
        val payment = getPaymentSummaryUseCase.buildSummary()
        // Computed once here, so later cart changes do not change it. Example: two tickets
        // totalling 4000 and 6000 give 10000. An unavailable summary gives 0, which makes the
        // guarantee price 0.
        val priceItinerary: Long = when (payment) {
            is CartSummaryState.Available -> {
                payment.details.tickets.values.sumOf { it.totalPrice.amount }
            }
            CartSummaryState.Unavailable -> {
                0
            }
        }

        // Any cart change, product update, reload or text load rebuilds the state from the latest
        // value of each source. distinctUntilChanged drops a state equal to the previous one. An
        // error ends this subscription and leaves bookingState as it was.
        add(Observable.combineLatest(
            guaranteOffer,
            updateState,
            itinerarySource,
            bookingSource,
            informationSource.toObservable()
        ) { selectedGuaranteeOption, _, itinerary, booking, description ->
            return@combineLatest buildBookingState(
                selectedGuaranteeProduct = selectedGuaranteeOption.value,
                availableGuaranteeProduct = selectedOffer,
                itinerary = itinerary,
                booking = booking,
                description = description,
                currentState = currentState,
                isGuaranteeConversionEnabled = isGuaranteeConversionEnabled,
                ticketAmount = priceItinerary,
                guaranteeConfiguration = guaranteeConfiguration
            )
        }.distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bookingState.postValue(it) }
            .subscribeBy(onError = { }))


        // The conversion flag is read again from the current config when the texts arrive, not
        // taken from the value captured above.
        add(informationSource
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { }, onSuccess = {
                guaranteeState.postValue(
                    GuaranteeInformationData(it, appConfigurationRepo.getCurrentConfig().showGuaranteeForConvert)
                )
            }))

        add(productsRepository.observeProducts(GuaranteeOffer::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                currentState = state
                if (state is ProductCollection.ProductList) {
                    // The first offer becomes the shown one, and selectGuaranteeOffer may put it
                    // straight into the cart.
                    selectedOffer = state.products.first()
                    selectGuaranteeOffer(selectedOffer, isGuaranteeConversionEnabled, guaranteeConfiguration)
                }
                // Emitted for every collection state, not just lists, so the block also switches
                // to Loading or NoState.
                updateState.onNext(Unit)
            })
    }


    fun onPriceClicked() {
        lormeToAnalytics.trackGuaranteePurchase(selectedOffer?.price)
    }

    fun onBottomSheetOpened() {
        router.navigateTo(screenFactory.buildInfoSheet())
        trackClick(
            clickType = ClickType.OPEN_BOTTOM_SHEET
        )
    }

    /**
     * Toggles the guarantee in the cart first, then reports the offer's price.
     */
    fun onNextClicked() {
        addSelectedOfferToCart()
        lormeToAnalytics.trackGuaranteeToggle(selectedOffer?.price)
    }

    fun onTermsClicked() {
        router.navigateTo(screenFactory.buildWebViewLink())
    }

    fun onDetailsClicked() {
        router.navigateTo(screenFactory.buildAirplaneSheet())
    }

    /**
     * Same cart toggle as the next button, tracked as an option choice instead.
     */
    fun onOptionChosen() {
        addSelectedOfferToCart()
        trackClick(
            clickType = ClickType.CHOICE_OPTION
        )
    }

    private fun buildBookingState(
        selectedGuaranteeProduct: GuaranteeOffer?,
        availableGuaranteeProduct: GuaranteeOffer?,
        itinerary: Itinerary,
        booking: Booking,
        description: InformationGuarantee,
        currentState: ProductCollection<GuaranteeOffer>,
        isGuaranteeConversionEnabled: Boolean,
        ticketAmount: Long,
        guaranteeConfiguration: GuaranteeConfiguration
    ): GuaranteeState {
        // An itinerary with more than one record counts as a converted flight.
        val isConvertedFlight = itinerary.records.size > 1
        // The block is shown only when products are known and onlyWithFlightChange is set. If
        // withExtraBanner is set, the config must also allow the second step and the flight must
        // not be converted. Example: withExtraBanner and showOnSecondBookingStep true with two
        // records gives NoState.
        if (currentState !is ProductCollection.NoProductCollection && guaranteeConfiguration.onlyWithFlightChange && (!guaranteeConfiguration.withExtraBanner || guaranteeConfiguration.showOnSecondBookingStep) && (!guaranteeConfiguration.withExtraBanner || isConvertedFlight.not())) {
            // the guarantee costs a share of the tickets' total amount
            val price = Price(
                (ticketAmount * guaranteeConfiguration.priceCoefficient).toLong(),
                booking.currency
            )
            // Selected means the cart holds some guarantee, whichever offer it is.
            val selected = selectedGuaranteeProduct != null
            guaranteeSelected = selected
            // With no offer yet, an EmptyProductCollection shows Loading. Any other collection
            // shows nothing.
            return availableGuaranteeProduct?.let {
                it.toSummaryItem(
                    selected,
                    itinerary.isRailAirTrip(),
                    description.mainTitle,
                    isGuaranteeConversionEnabled,
                    price,
                    isConvertedFlight
                )
            } ?: when (currentState) {
                is ProductCollection.EmptyProductCollection -> GuaranteeState.Loading
                else -> GuaranteeState.NoState
            }
        }
        return GuaranteeState.NoState
    }

    private fun trackClick(clickType: ClickType) {
        lormeToAnalytics.trackGuaranteeClick(
            selectedOffer?.price,
            clickType,
            ClickPlace.BOOKING_PAGE
        )
    }

    private fun addSelectedOfferToCart() {
        // Acts as a toggle. With no stored cart nothing happens. An existing guarantee is removed.
        // Otherwise selectedOffer is added, or nothing happens if it is null.
        val cart = cartRepository.cartItemsStore().value ?: return
        val guaranteeOffer = cart.firstSegment()
        if (guaranteeOffer != null) {
            cart.removeProduct(guaranteeOffer.id)
            guaranteeSelected = false
        } else {
            val offer = selectedOffer ?: return
            cart.addProduct(offer)
            guaranteeSelected = true
        }
        // A failing save is discarded. The cart object has already been changed and
        // guaranteeSelected updated.
        runCatching {
            cartRepository.saveCart(cart)
        }
    }

    private fun selectGuaranteeOffer(
        guaranteeOffer: GuaranteeOffer?,
        isGuaranteeConversionEnabled: Boolean,
        guaranteeConfiguration: GuaranteeConfiguration
    ) {
        if (guaranteeOffer == null) return
        // an offer that is already selected goes into the cart
        if (guaranteeOffer.isSelected && isGuaranteeConversionEnabled && guaranteeConfiguration.onlyWithFlightChange) {
            // Without a stored cart the offer stays out of the cart and guaranteeSelected is left
            // unchanged.
            val cart = cartRepository.cartItemsStore().value ?: return
            cart.addProduct(guaranteeOffer)
            guaranteeSelected = true
            runCatching {
                cartRepository.saveCart(cart)
            }
        }
    }

}
