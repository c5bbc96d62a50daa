/*
 * Presents a paid add-on offered in checkout in three tariff levels, and keeps the cart in step
 * with the tariff the user picks. Product offers and cart contents are combined into a view state,
 * while a separate text load fills per-tariff fare lists and about texts that depend on whether
 * the itinerary is air, rail or mixed. The selected tariff drives which fares and texts are
 * exposed through switchMap. Picking the minimum tariff removes any offer from the cart, and any
 * other tariff adds the matching offer. Both the tariff flag and the cached offers must be set
 * before the cart is changed.
 */
package zenretro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import cyrovia.ZenreTroOffer

import app.booking.services.ClickPlace
import app.booking.services.ClickType
import app.booking.services.ServicesAnalyticsTracker

import app.cart.ProductCart

import app.checkout.BaggageHolder

import app.config5.AppConfigRepo

import app.content.FareTextSection as GeneralTextsJson
import app.content.FareTextGroups as ZenreTroFares
import app.content2.ZenreTroGeneralTexts
import app.refund.summary.FareText as ZenreTroItem

import app.fragment.BaseViewModel

import app.html.wrap

import app.navigation3.OrderNavigator

import app.navigation6.BottomSheetScreen

import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection as ProductsStatus

import booking.source.BookingDataSource

import data.state.Result as DataStatus

import currency.CurrencyTool

import itinerary2.TransportType

import tariff.TariffName
import tariff.TariffState
import zenretro.ZenreTroState as ZenreTroViewState

import io.reactivex.rxjava3.kotlin.subscribeBy

import launchers.BrowserLauncher

import io.reactivex.rxjava3.core.Observable

import ru.zenvinex.core.main.model.AppBrand

import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.github.terrakok.cicerone.androidx.ActivityScreen

class Step2ZenreTroViewModel(
    val currencyTool: CurrencyTool,
    productsRepository: ProductCategoryRepository,
    staticTextRepository: BookingDataSource,
    private val router: OrderNavigator,
    private val cartRepository: CartRepository,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val itineraryRepository: BaggageHolder,
    private val appConfigRepo: AppConfigRepo,
    private val browserLauncher: BrowserLauncher,
    private val lormeToAnalytics: ServicesAnalyticsTracker,
) : BaseViewModel() {

    val viewState = MutableLiveData<ZenreTroViewState>()
    val tariffState = MutableLiveData<TariffState>()
    val selectedZenreTro = MutableLiveData<ZenreTroItem?>()

    /**
     * Backing lists for the three tariffs; tariffFares exposes only one of them at a time, chosen
     * by tariffState.
     */
    private val maximumFares = MutableLiveData<List<ZenreTroItem>>()
    private val standardFares = MutableLiveData<List<ZenreTroItem>>()
    private val minimumFares = MutableLiveData<List<ZenreTroItem>>()
    private val maximumAbout = MutableLiveData<String?>()
    private val standardAbout = MutableLiveData<String?>()
    private val minimumAbout = MutableLiveData<String?>()
    /**
     * Makes the config default tariff apply only on the first built view state, so later cart or
     * product emissions do not override what the user chose.
     */
    private var tariffsInitialized = false
    /**
     * Kept outside the cart because the minimum tariff has no offer in the cart; buildTariffStates
     * reads it to mark the minimum row.
     */
    private var isMinimumSelected = false
    /**
     * Latest offers from the product stream; applySelectedTariff searches them, so a tariff chosen
     * before any products arrive adds nothing.
     */
    private var offers: Collection<ZenreTroOffer>? = null

    /**
     * Swapping tariffState re-points this LiveData to another tariff's list, so observers see the
     * new fares without resubscribing.
     */
    val tariffFares = tariffState.switchMap { state ->
        when (state.tariff) {
            TariffName.MAXIMUM -> maximumFares
            TariffName.STANDARD -> standardFares
            TariffName.MINIMUM -> minimumFares
        }
    }

    val tariffAbout = tariffState.switchMap { state ->
        when (state.tariff) {
            TariffName.MAXIMUM -> maximumAbout
            TariffName.STANDARD -> standardAbout
            TariffName.MINIMUM -> minimumAbout
        }
    }

    /**
     * Starts as loading with no error; setLoadingState is the only place that turns loading off.
     */
    val errorVisible = MutableLiveData(false)
    val loadingVisible = MutableLiveData(true)

    /**
     * The brand enum is matched exhaustively, so adding a brand forces a help address to be chosen
     * here.
     */
    private val helpUrl = when (appEnvironmentRepository.brand) {
        AppBrand.ZENVINEX -> "https://support.example/hc/ru/articles/priority-support"
        AppBrand.KUPICOM -> "https://support-intl.example/en/articles/priority-support/"
    }

    init {
        // Rebuilds the view state whenever either the offers or the cart emits, delivered on the
        // main thread because setValue requires it.
        add(
            Observable.combineLatest(
                productsRepository.observeProducts(ZenreTroOffer::class.java),
                cartRepository.cartItemsFlow(),
                ::createViewState,
            ).observeOn(AndroidSchedulers.mainThread()).doOnNext(viewState::setValue).subscribe(),
        )

        val staticTextObservable = staticTextRepository.loadSummary()
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A successful text load hides both the loader and the error, since
                // setLoadingState(true) sets errorVisible to false.
                setLoadingState(true)
            }
            .doOnError {
                // On failure the loader is hidden and the error shown, and printStackTrace is the
                // subscriber's only other reaction.
                setLoadingState(false)
            }
        add(
            staticTextObservable
                .subscribeBy(
                    onError = Throwable::printStackTrace,
                    onNext = ::handleZenreTroTexts,
                ),
        )
    }

    /**
     * Builds one row per offer plus a trailing minimum row with no price. For example, offers
     * STANDARD and MAXIMUM with the cart holding MAXIMUM and minimum not chosen give STANDARD
     * unselected, MAXIMUM selected and MINIMUM unselected. Once minimum is chosen, only the
     * minimum row is selected.
     */
    private fun buildTariffStates(
        zenreTroOffers: Collection<ZenreTroOffer>,
        selectedTariffType: String?,
    ): List<TariffState> = zenreTroOffers.map { offer ->
        TariffState(
            tariff = offer.tariff.toTariffName(),
            price = currencyTool.format(offer.price),
            selected = isMinimumSelected.not() && selectedTariffType?.toTariffName() == offer.tariff.toTariffName(),
        )
    } + TariffState(
        tariff = TariffName.MINIMUM,
        price = null,
        selected = isMinimumSelected,
    )

    /**
     * An empty product collection or an idle cart counts as still loading. Only a product list
     * together with a successful cart builds content, and any other mix, such as a failed cart, is
     * unavailable.
     */
    private fun createViewState(products: ProductsStatus<ZenreTroOffer>, cart: DataStatus<out ProductCart>): ZenreTroViewState = when {
        products is ProductsStatus.EmptyProductCollection || cart is DataStatus.Idle -> {
            ZenreTroViewState.Loading
        }
        products is ProductsStatus.ProductList && cart is DataStatus.Success -> {
            buildViewState(cart, products)
        }
        else -> {
            ZenreTroViewState.Unavailable
        }
    }

    /**
     * The last product is taken as the maximum offer and only supplies the fallback price when the
     * cart holds no offer. Only the first offer found in the cart decides the selected tariff and
     * price.
     */
    private fun buildViewState(cart: DataStatus.Success<out ProductCart>, products: ProductsStatus.ProductList<ZenreTroOffer>): ZenreTroViewState {
        val activeItems = cart.data.activeItems
        val cartOffers = activeItems.filterIsInstance<ZenreTroOffer>().firstOrNull()
        this.offers = products.products
        if (products.products.isEmpty()) return ZenreTroViewState.Unavailable
        val maximumOffer = products.products.last()
        val tariffStates = buildTariffStates(products.products, cartOffers?.tariff)
        if (!tariffsInitialized) {
            selectTariff(tariffStates)
            tariffsInitialized = true
        }
        return when {
            products.products.isEmpty() -> ZenreTroViewState.Unavailable
            else -> ZenreTroViewState.Available(
                tariffStates = tariffStates,
                price = cartOffers?.price ?: maximumOffer.price,
                selectedTariffName = cartOffers?.tariff?.toTariffName(),
            )
        }
    }

    /**
     * The current price is tracked before the sheet opens and may be null when the state is not
     * available.
     */
    fun openInfoSheet() {
        val price = viewState.value?.priceOrNull()
        lormeToAnalytics.trackZenreTroToggle(
            price,
            ClickPlace.BOOKING_PAGE,
            ClickType.OPEN_BOTTOM_SHEET,
        )
        router.navigate(
            BottomSheetScreen.create {
                ZenreTroFragment()
            },
        )
    }

    fun openHelp() {
        openInBrowser(helpUrl)
    }

    /**
     * Re-applies the shown tariff to the cart, so the cart change for a tariff picked in
     * selectTariffState happens here, and then reports the change with the current price.
     */
    fun reapplyTariff() {
        val tariff = tariffState.value?.tariff ?: return
        applySelectedTariff(tariff)
        val price = viewState.value?.priceOrNull()
        lormeToAnalytics.trackZenreTroChange(price)
    }

    fun openUrl(url: String) {
        openInBrowser(url)
    }

    fun trackPriceDetails() {
        val price = viewState.value?.priceOrNull()
        lormeToAnalytics.trackZenreTroPurchase(price)
    }

    /**
     * Does nothing when the launcher cannot build an intent for the address.
     */
    private fun openInBrowser(url: String) {
        browserLauncher.createIntent(url)?.let { intent ->
            router.navigate(
                ActivityScreen {
                    intent
                },
            )
        }
    }

    private fun setLoadingState(isSuccess: Boolean) {
        errorVisible.value = !isSuccess
        loadingVisible.value = false
    }

    private fun handleZenreTroTexts(textMap: ZenreTroGeneralTexts) {
        // Fares and the first item come from this one JSON entry. If it is missing, every fare
        // list becomes null while the about texts still load.
        val textsJson = textMap.jsonTexts["general.priority_support.json"] as GeneralTextsJson?
        val faresTariff = textsJson?.fares
        val aboutTariff = textMap.textsMap
        val railwayTariffAbout = wrap(textMap.textsMap["railways_priority_support.tariff_about"])
        selectedZenreTro.value = textsJson?.items?.firstOrNull()

        // Fares and texts depend on the itinerary: flights only, trains only, or mixed
        val baggage = itineraryRepository.getBaggage()
        // The first branch also covers a missing itinerary, missing transport types or an empty
        // list, because any returns false for those. For example, only AIRPLANE gives air fares,
        // only RZD gives rail, and AIRPLANE with RZD gives mixed.
        when {
            baggage?.transportTypes?.any { it != TransportType.AIRPLANE } != true -> {
                applyAirplaneFares(faresTariff)
                setAboutTexts(aboutTariff)
            }
            baggage?.transportTypes?.any { it != TransportType.RZD } != true -> {
                applyRailwayFares(faresTariff)
                setRailwayAbout(railwayTariffAbout)
            }
            else -> {
                applyMixedFares(faresTariff)
                setAboutTexts(aboutTariff)
            }
        }
    }

    private fun applyAirplaneFares(fares: ZenreTroFares?) {
        maximumFares.value = fares?.airplane?.maximum
        standardFares.value = fares?.airplane?.standard
        minimumFares.value = fares?.airplane?.minimum
    }

    private fun applyRailwayFares(fares: ZenreTroFares?) {
        maximumFares.value = fares?.railway?.maximum
        standardFares.value = fares?.railway?.standard
        minimumFares.value = fares?.railway?.minimum
    }

    private fun applyMixedFares(fares: ZenreTroFares?) {
        maximumFares.value = fares?.mixed?.maximum
        standardFares.value = fares?.mixed?.standard
        minimumFares.value = fares?.mixed?.minimum
    }

    /**
     * Rail trips show the same about text for all three tariffs.
     */
    private fun setRailwayAbout(railwayTariffAbout: String?) {
        maximumAbout.value = railwayTariffAbout
        standardAbout.value = railwayTariffAbout
        minimumAbout.value = railwayTariffAbout
    }

    /**
     * The maximum and standard texts use brand-specific keys, while the minimum text uses one key
     * for every brand. A missing key yields whatever wrap returns for null.
     */
    private fun setAboutTexts(
        aboutText: Map<String, String>,
    ) {
        val brand = appEnvironmentRepository.brand
        val maximum = when (brand) {
            AppBrand.ZENVINEX -> "flights.priority_support.tariff_maximum.about"
            AppBrand.KUPICOM -> "flights.priority_support.tariff_maximum.about_kupi.com"
        }
        val standard = when (brand) {
            AppBrand.ZENVINEX -> "flights.priority_support.tariff_standart.about"
            AppBrand.KUPICOM -> "flights.priority_support.tariff_standart.about_kupi.com"
        }
        maximumAbout.value = wrap(aboutText[maximum])
        standardAbout.value = wrap(aboutText[standard])
        minimumAbout.value = wrap(aboutText["flights.priority_support.tariff_minimum.about"])
    }

    /**
     * Picks the tariff named by the app config. postValue updates tariffState asynchronously, but
     * the cart is changed immediately. If no row matches, nothing is selected.
     */
    private fun selectTariff(tariffs: List<TariffState>) {
        val activeTariff = appConfigRepo.getCurrentConfig().getTariffKey()
        tariffs.find { t -> t.tariff == activeTariff.toTariffName() }
            ?.let {
                tariffState.postValue(it)
                applySelectedTariff(it.tariff)
            }
    }

    /**
     * Resets the selection flags to the tariff stored in the view state, discarding a pick that
     * was made in selectTariffState but never applied. It returns without changes if that tariff
     * is not among the rows.
     */
    fun updateSelectedTariffState() {
        val prevState = viewState.value as? ZenreTroViewState.Available ?: return
        val prevSelectedState = prevState.tariffStates.find { it.tariff == prevState.selectedTariffName } ?: return
        val newTariffs = prevState.tariffStates.map { it.copy(selected = prevSelectedState.tariff == it.tariff) }
        viewState.value = prevState.copy(tariffStates = newTariffs)
    }

    /**
     * Changes only what is shown (fares, about text and the selected row) and leaves the cart
     * untouched.
     */
    fun selectTariffState(tariffState: TariffState) {
        this.tariffState.value = tariffState
        val prevState = viewState.value as? ZenreTroViewState.Available ?: return
        val newTariffs = prevState.tariffStates.map { it.copy(selected = tariffState.tariff == it.tariff) }
        viewState.value = prevState.copy(tariffStates = newTariffs)
    }

    /**
     * The minimum flag is set even when the cart is not loaded yet, so the next buildTariffStates
     * reflects it. A non-minimum tariff is silently skipped when it has no key or no cached offer
     * matches that key's name.
     */
    private fun applySelectedTariff(tariffName: TariffName) {
        isMinimumSelected = tariffName == TariffName.MINIMUM
        val cart = cartRepository.cartItemsStore().getOrNull() as ProductCart? ?: return
        if (isMinimumSelected) {
            // Removes every offer of this type, not only one, so no tariff stays in the cart.
            cart.removeProducts { it is ZenreTroOffer }
            cartRepository.saveCart(cart)
        } else {
            val tariff = tariffName.toKey()?.name ?: return
            val offer = offers?.find { it.tariff == tariff } ?: return
            cart.addProduct(offer)
            cartRepository.saveCart(cart)
        }
    }
}
