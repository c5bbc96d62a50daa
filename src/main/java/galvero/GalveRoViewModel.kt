/*
 * Backs the online registration seat screen by keeping a local copy of the cart and the list of
 * offered seat preferences, and publishing a view state and an about text as LiveData. Both new
 * seat lists from the product repository and cart changes from the cart repository rebuild the
 * view state, which stays Unavailable until a non-empty seat list arrives. Picker callbacks edit
 * the local cart in memory only. Confirming, submitting or clearing writes the cart back through
 * the cart repository, and confirming and submitting then record analytics and navigate back.
 */
package galvero

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.cart.ProductCart

import currency.CurrencyTool

import cyrovia.RegistrationOffer.RegistrationSeatPreference
import cyrovia.RegistrationOffer.RegistrationSeatPreference.CabinZone
import cyrovia.RegistrationOffer.RegistrationSeatPreference.SeatPosition

import app.fragment.BaseViewModel

import app.model.TransportMode

import cyrovia.tagsheet.TagLabelBottomSheet.createBottomSheetDialog as createTransportInfoSheet

import booking.source.BookingDataSource

import app.html.StringConverter

import app.logging.ExceptionLogger

import hd.IntentScreen

import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection

import app.checkout.BaggageHolder
import app.checkout.ResultSupplier

import io.reactivex.rxjava3.kotlin.subscribeBy

import webview.StandAloneWebViewLauncher as WebViewLauncher

import io.reactivex.rxjava3.core.Observable as Observable3

import ru.zenvinex.core.main.model.Price

import app.rx.IoScheduler

import app.navigation3.OrderNavigator

import app.navigation6.BottomSheetScreen

import app.booking.services.ServicesAnalyticsTracker

import itinerary2.getLocalizedCarrierNames
import itinerary2.isRailAirTrip
import galvero.OnlineRegistrationSelectorFragment as SeatOptionPickerDialog
import galvero.SelectorType as SeatOptionType

class GalveRoViewModel(
    productsRepository: ProductCategoryRepository,
    private val errorLogger: ExceptionLogger,
    private val router: OrderNavigator,
    private val localizationRepository: ResultSupplier,
    private val appConfigurationRepo: app.config5.AppConfigRepo,
    private val itineraryRepository: BaggageHolder,
    private val currencyTool: CurrencyTool,
    private val cartRepository: CartRepository,
    private val staticTextRepository: BookingDataSource,
    private val webViewLauncher: WebViewLauncher,
    private val lormeToAnalytics: ServicesAnalyticsTracker,
) : BaseViewModel() {

    /**
     * Null until the first seat list arrives; buildViewState treats null and empty alike.
     */
    private var seatItems: Collection<RegistrationSeatPreference>? = null
    /**
     * Working copy of the cart; pickers edit it in memory, and only the save paths persist it.
     */
    private var cart: ProductCart?
    private val seatsObservable: Observable3<Collection<RegistrationSeatPreference>>
    /**
     * True when the cart holds no seat preference; it is set in init and on each cart change, and
     * passed into Available.
     */
    private var needsSeatSelection = false
    /**
     * Read at init and after each save; isSelectionChanged compares the current seat's id against
     * this one.
     */
    private var selectedSeat: RegistrationSeatPreference? = null

    private val mutableState = MutableLiveData<GalveRoState>()
    val state: LiveData<GalveRoState> = mutableState

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    init {
        // The cart and seat fields are read synchronously before any subscription, so the first
        // built state already sees them.
        cart = cartRepository.cartItemsStore().value
        selectedSeat = cart?.selectedSeatOf()
        needsSeatSelection = selectedSeat == null
        // Only ProductList emissions pass and a null list becomes empty; replay(1).refCount()
        // shares one upstream and replays the latest list to a late subscriber.
        seatsObservable = productsRepository
            .observeProducts(RegistrationSeatPreference::class.java)
            .filter { it is ProductCollection.ProductList }
            .map { it.all.orEmpty() }
            .replay(1)
            .refCount()
        loadStaticText()
        observeSeats()
        add(cartRepository.cartItemsFlow()
            .observeOn(IoScheduler.get())
            .doOnNext { cartChange ->
                val selectedOld = cart?.selectedSeatOf()
                cart = cartChange.value
                needsSeatSelection = cart?.selectedSeatOf() == null
                mutableState.value = buildViewState(selectedOld)
            }
            .subscribe()
        )
    }

    fun formatPrice(price: Price): String {
        return currencyTool.format(price)
    }

    private fun observeSeats() {
        // distinctUntilChanged skips a seat list equal to the last one, so an identical
        // re-emission does not rebuild the state.
        add(seatsObservable
            .distinctUntilChanged()
            .doOnError(errorLogger::logException)
            .subscribe { onSeatsLoaded(it) }
        )
    }

    private fun onSeatsLoaded(seats: Collection<RegistrationSeatPreference>) {
        seatItems = seats
        // postValue lets a list that arrives off the main thread still reach the LiveData.
        mutableState.postValue(buildViewState(cart?.selectedSeatOf()))
    }

    private fun loadStaticText() {
        // Errors are only logged; on success the text is converted from HTML and posted to
        // message.
        add(staticTextRepository.loadToken("flights.order.online_reg_service.about.v4")
            .subscribeBy(errorLogger::logException) { result ->
                onTextLoaded(result)
            })
    }

    private fun onTextLoaded(text: String) {
        mutableMessage.postValue(app.html.DelegatingHtmlConverter().convert(text))
    }

    private fun buildViewState(selectedSeatOld: RegistrationSeatPreference?): GalveRoState {
        val items = seatItems
        val selectedSeat = cart?.selectedSeatOf()
        // Until seats load, or when none are offered, the state is Unavailable whatever is in the cart.
        if (items == null || items.isEmpty()) {
            return GalveRoState.Unavailable
        }
        // Carrier names fall back to an empty list, and the rail-and-air flag to false, when the
        // baggage holder has no data.
        val airLines = itineraryRepository.baggage?.getLocalizedCarrierNames(
            localizationRepository.getResult().getOrNull(),
            appConfigurationRepo.getConfig().getLanguage()
        ).orEmpty()
        val isTrain = itineraryRepository.baggage?.isRailAirTrip() == true
        val isDifferent = isSelectionChanged(selectedSeatOld, selectedSeat)
        return GalveRoState.Available(
            items,
            selectedSeat,
            airLines,
            isTrain,
            isDifferent,
            needsSeatSelection
        )
    }

    // Changed when the new seat differs from the last saved one.
    private fun isSelectionChanged(old: RegistrationSeatPreference?, new: RegistrationSeatPreference?): Boolean {
        return new?.id != selectedSeat?.id
    }

    fun onCabinSelected(cabinOrdinal: Int) {
        // The picker index is shifted by one, so index 0 picks the CabinZone entry at position 1,
        // and an index of entries.size - 1 or more throws IndexOutOfBoundsException.
        val newCabin = CabinZone.entries[cabinOrdinal + 1]
        // The current position is kept, or WINDOW when no seat is chosen.
        val selectedPosition = cart?.selectedSeatOf()?.position ?: SeatPosition.WINDOW
        selectSeat(newCabin, selectedPosition)
    }

    fun goBack() {
        router.back()
    }

    fun showCabinPicker() {
        // Passes the current cabin's raw ordinal, or null when none is chosen, as the picker's
        // initial value.
        val cabinOrdinal = cart?.selectedSeatOf()?.cabin?.ordinal
        router.navigate(BottomSheetScreen.FACTORY.create {
            SeatOptionPickerDialog.newInstance(SeatOptionType.CABIN, cabinOrdinal)
        })
    }

    fun confirmSeats() {
        val selected = cart?.selectedSeatOf()
        // With nothing chosen, confirming falls back to the FRONT cabin at a WINDOW position.
        val cabin = selected?.cabin ?: CabinZone.FRONT
        val position = selected?.position ?: SeatPosition.WINDOW
        assignSeat(cabin, position)
        // A null cart makes assignSeat do nothing and then throws here, before anything is saved
        // or tracked.
        cartRepository.saveCart(cart ?: throw IllegalStateException("Cart is not loaded"))
        // The price comes from the last published state, which assignSeat above does not rebuild.
        val currentPrice: Price? = (state.value as? GalveRoState.Available)?.selectedProduct?.price
        lormeToAnalytics.trackOnlineRegistrationPurchase(currentPrice)
        // Stores the saved seat as the new reference for isSelectionChanged.
        selectedSeat = cart?.selectedSeatOf()
        router.back()
    }

    private fun selectSeat(cabin: CabinZone, position: SeatPosition) {
        val selectedSeatOld = cart?.selectedSeatOf()
        assignSeat(cabin, position)
        // After a picker change only this step rebuilds the state; needsSeatSelection keeps its
        // value from the last cart change.
        mutableState.value = buildViewState(selectedSeatOld)
    }

    private fun assignSeat(cabin: CabinZone, position: SeatPosition) {
        // Looks for an offered seat with exactly this cabin and position; with no match, every
        // seat preference is removed from the cart instead.
        val product = seatItems?.find { it.cabin == cabin && it.position == position }
        if (product == null) {
            cart?.presentItems?.filterIsInstance<RegistrationSeatPreference>()
                ?.map { it.id }
                ?.forEach {
                    cart?.removeProduct(it)
                }
        } else {
            cart?.addProduct(product)
        }
    }

    fun showPlacePicker() {
        val positionOrdinal = cart?.selectedSeatOf()?.position?.ordinal
        router.navigate(BottomSheetScreen.FACTORY.create {
            SeatOptionPickerDialog.newInstance(SeatOptionType.PLACE, positionOrdinal)
        })
    }

    fun onPositionSelected(positionOrdinal: Int) {
        // Uses the same shift as for cabins, so index 0 selects the SeatPosition entry at position
        // 1, and the cabin defaults to FRONT.
        val newPosition = SeatPosition.entries[positionOrdinal + 1]
        val cabin = cart?.selectedSeatOf()?.cabin ?: CabinZone.FRONT
        selectSeat(cabin, newPosition)
    }

    fun clearSeatSelection() {
        // The state is not rebuilt here; it refreshes only if the saved change comes back through
        // cartItemsFlow.
        cart?.removeProducts { it is RegistrationSeatPreference }
        cartRepository.saveCart(cart ?: throw IllegalStateException("Cart is not loaded"))
    }

    fun submitSeatSelection() {
        // A missing cart returns quietly here, and the cart is saved as the pickers left it, with
        // no default seat assigned.
        val cart = cart ?: return
        cartRepository.saveCart(cart)
        val currentPrice: Price? = (state.value as? GalveRoState.Available)?.selectedProduct?.price
        lormeToAnalytics.trackOnlineRegistrationPurchase(currentPrice)
        selectedSeat = this.cart?.selectedSeatOf()
        router.back()
    }

    fun openWebView() {
        router.navigate(
            IntentScreen.create { webViewLauncher.createIntent(302) }
        )
    }

    fun trackPriceView() {
        // Reports the price of the shown seat, or null when the state is not Available or no seat
        // is selected.
        val price: Price? = (state.value as? GalveRoState.Available)?.selectedProduct?.price
        lormeToAnalytics.trackOnlineRegistrationToggle(price)
    }

    /**
     * The details screen's buttons call these names: the info link, leaving (dropping the seat),
     * adding, saving and cancelling the selection, and the rail-and-air tag.
     */
    fun openAppInfo() = openWebView()

    fun leave() = clearSeatSelection()

    fun openWebViewForStatus() = confirmSeats()

    fun toggleAutoregistration() = submitSeatSelection()

    fun closeDialog() = goBack()

    fun showTooltip() = showAirplaneInfo()

    /**
     * Opens the transport info bottom sheet for the airplane mode under a fixed tag key.
     */
    fun showAirplaneInfo() {
        router.navigate(
            BottomSheetScreen.FACTORY.create {
                createTransportInfoSheet(
                    TransportMode.AIRPLANE,
                    ":online_reg:modal_tag"
                )
            }
        )
    }

}
