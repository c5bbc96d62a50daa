/*
 * Drives the insurance packet chooser by combining the offer stream with the cart stream into an
 * InsurancePacketsState that is posted to LiveData. User choices are written back into the cart.
 * Three fields carry state between calls: cached texts, the latest offer list and a no-insurance
 * flag. updateInsuranceType writes the flag and createViewState reads it. createViewState also
 * calls updateInsuranceType itself when the cart holds no insurance, which pushes the preselected
 * packet into the cart.
 */
package insurance

import cyrovia.InsuranceOffer
import androidx.lifecycle.MutableLiveData
import app.booking.services.ClickPlace
import app.booking.services.ClickType
import app.booking.services.ServicesAnalyticsTracker
import app.cart.ProductCart
import app.config5.AppConfigRepo
import app.content2.InsurancePacketsContent
import app.fragment.BaseViewModel
import app.navigation3.OrderNavigator
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import booking.source.BookingDataSource
import data.state.Result
import com.github.terrakok.cicerone.androidx.ActivityScreen
import currency.CurrencyTool
import pdf.StandalonePdfRendererLauncher
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.zero

class InsurancePacketsViewModel(
    appConfigRepo: AppConfigRepo,
    productsRepository: ProductCategoryRepository,
    private val staticTextRepository: BookingDataSource,
    private val cartRepository: CartRepository,
    private val standalonePdfRendererLauncher: StandalonePdfRendererLauncher,
    private val router: OrderNavigator,
    private val currencyTool: CurrencyTool,
    private val lormeToAnalytics: ServicesAnalyticsTracker,
) : BaseViewModel() {

    /**
     * Starts as Unavailable, so nothing is shown before the first combined emission.
     */
    val viewState: MutableLiveData<InsurancePacketsState> =
        MutableLiveData(InsurancePacketsState.Unavailable)

    /**
     * Null means the texts have not been loaded yet. An empty map left by a failed load is
     * non-null, so it is kept and never reloaded, and later emissions then stay Unavailable.
     */
    private var insurancePacketsTexts: Map<String, InsurancePacketsContent>? = null
    /**
     * Null until the first usable offer list arrives. Until then updateInsuranceType posts the new
     * selection but returns before touching the cart.
     */
    private var selectedProducts: Collection<InsuranceOffer>? = null
    /**
     * Once set, this flag overrides the cart when the selected type is resolved, because a cart
     * with no insurance offer would otherwise read as no selection at all.
     */
    private var noInsuranceSelected = false

    /**
     * combineLatest emits only after both streams have produced a value, and then rebuilds the
     * state on each later emission from either stream. postValue is used because it is safe to
     * call from any thread.
     */
    init {
        val productsObservable = productsRepository.observeProducts(InsuranceOffer::class.java)
        val cartObservable = cartRepository.cartItemsFlow()

        add(
            Observable.combineLatest(productsObservable, cartObservable) { products, cartResult ->
                createViewState(appConfigRepo, products, cartResult)
            }
                .doOnNext(viewState::postValue)
                .subscribe()
        )
    }

    private fun createViewState(
        appConfigRepo: AppConfigRepo,
        products: ProductCollection<InsuranceOffer>,
        cartResult: Result<ProductCart>
    ): InsurancePacketsState = when {
        // An empty offer collection shows Loading only while the feature is enabled. A disabled
        // feature, a failed cart result or an empty list falls through to Unavailable.
        products is ProductCollection.EmptyProductCollection &&
                appConfigRepo.currentConfig.isInsurancePacketsEnabled -> InsurancePacketsState.Loading

        products is ProductCollection.ProductList &&
                cartResult is Result.Success &&
                products.products.isNotEmpty() &&
                appConfigRepo.currentConfig.isInsurancePacketsEnabled -> {

            selectedProducts = products.products
            // Texts are loaded once and reused for later emissions
            insurancePacketsTexts = insurancePacketsTexts ?: staticTextRepository
                .loadPassengersByKeys(products.products.toProductIds())
                .onErrorReturn { emptyMap() }
                .blockingGet()

            if (insurancePacketsTexts.isNullOrEmpty()) {
                InsurancePacketsState.Unavailable
            } else {
                // The no-insurance flag wins. Otherwise the first insurance offer among the cart's
                // active items decides the type, and the result is null when there is none or its
                // level is UNKNOWN.
                val selectedInsuranceInTheCart = when {
                    noInsuranceSelected -> InsuranceType.NO_INSURANCE
                    else -> cartResult.data.activeItems
                        .filterIsInstance<InsuranceOffer>()
                        .firstOrNull()?.type?.toInsuranceType()
                }
                // The fallback is the first offer marked isSelected, or NO_INSURANCE when no offer
                // is marked.
                val alreadySelectedTypeInTheUpsert =
                    products.products.firstOrNull { it.isSelected }?.type?.toInsuranceType()
                        ?: InsuranceType.NO_INSURANCE

                // Syncs the cart to the preselection without a toggle analytics event. If the
                // fallback is NO_INSURANCE, this also sets the flag, so later emissions take the
                // first branch of the when above.
                if (selectedInsuranceInTheCart == null) {
                    updateInsuranceType(alreadySelectedTypeInTheUpsert, isClicked = false)
                }

                val selectedType = selectedInsuranceInTheCart ?: alreadySelectedTypeInTheUpsert

                val packetViewStates =
                    products.products.createInsuranceGroups(insurancePacketsTexts.orEmpty(), currencyTool)
                // This is the selected card's total across passengers. It falls back to zero in
                // the first offer's currency when no card matches, for example when BASE is
                // selected but no base offer exists.
                val selectedPacketPrice =
                    packetViewStates.firstOrNull { it.type == selectedType }?.price
                        ?: Price.zero(products.products.first().price.currency)

                // Fires on every emission that reaches this point, not only when the selection
                // changes.
                lormeToAnalytics.trackInsurancePacketsPurchase(selectedPacketPrice)

                InsurancePacketsState.Available(
                    selectedType,
                    packetViewStates,
                    products.products.toInsuranceOptions(insurancePacketsTexts.orEmpty())
                )
            }
        }

        else -> InsurancePacketsState.Unavailable
    }

    /**
     * Collects both option text keys and condition popup keys, without duplicates, as the request
     * for the text load.
     */
    private fun Collection<InsuranceOffer>.toProductIds() = flatMap { offer ->
        offer.insuranceOptions.map { it.packetTextKey } + offer.insuranceConditions.map { it.popupTextKey }
    }.distinct()

    /**
     * The new state is posted before any cart checks, so the screen reflects the choice even when
     * an early return leaves the cart unchanged. The flag is also set before those returns.
     */
    private fun updateInsuranceType(type: InsuranceType, isClicked: Boolean) {
        viewState.postValue(viewState.value?.withSelectedType(type))
        noInsuranceSelected = type == InsuranceType.NO_INSURANCE
        val cart = cartRepository.cartItemsStore().value ?: return

        val currency = selectedProducts?.first()?.price?.currency ?: return
        var selectedInsurancePrice = Price.zero(currency)

        // Choosing no insurance removes every InsuranceOffer from the cart. Any other choice adds
        // every offer of that level and sums their prices, so two offers of 500 each give 1000.
        if (noInsuranceSelected) {
            cart.removeProducts { it is InsuranceOffer }
        } else {
            val productType = type.toProductType() ?: return
            (selectedProducts ?: return)
                .filter { it.type == productType }
                .forEach {
                    cart.addProduct(it)
                    selectedInsurancePrice += it.price
                }
        }

        // The toggle event is sent only for user clicks, not for the automatic sync from
        // createViewState.
        if (isClicked) {
            lormeToAnalytics.trackInsurancePacketsToggle(
                price = selectedInsurancePrice,
                isSelected = !noInsuranceSelected,
                clickPlace = ClickPlace.BOOKING_PAGE,
                clickType = ClickType.CHOICE_OPTION,
            )
        }
        cartRepository.saveCart(cart)
    }

    /**
     * Opens the PDF in a separate activity built by the launcher's intent.
     */
    private fun openPdf(pdfUrl: String) {
        router.navigateTo(
            ActivityScreen { standalonePdfRendererLauncher.createIntent(pdfUrl) }
        )
    }

    /**
     * A packet selection that arrives here counts as a user click, so it is reported to analytics.
     */
    fun onEvent(event: InsuranceEvent) {
        when (event) {
            is InsuranceEvent.PdfOpened -> openPdf(event.pdfUrl)
            is InsuranceEvent.PacketTypeSelected -> updateInsuranceType(
                event.type,
                isClicked = true
            )
        }
    }
}
