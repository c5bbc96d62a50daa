/*
 * Drives the guarantee banner as LiveData: the constructor decides once whether the banner is
 * possible, then merges the offer stream and the cart's selection into banner states on the main
 * thread. The offer field, written by that stream, is what the toggle later puts into the cart.
 * The toggle updates the banner state itself before it saves the cart.
 */
package app.guarantee2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.ProductCart
import app.checkout.BaggageHolder
import app.fragment.BaseViewModel
import app.guarantee.GuaranteeNavigation
import app.guarantee.firstSegment
import app.navigation3.OrderNavigator
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import currency.CurrencyTool
import cyrovia.GuaranteeOffer
import data.state.Result
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.mainflow.step2.guarantee.config.GuaranteeConfigProvider

/**
 * The second step's services block: the guarantee's extra banner. Step2Fragment keeps it in the
 * activity's view model store (Step2Component.servicesViewModel builds it) and hands it to the
 * block's binder. The banner shows only where the guarantee configuration asks for it, with the
 * first guarantee offer's price and the share of the tickets' total it saves; a toggle adds the
 * offer to the cart or takes it out.
 */
internal class Step2ServicesViewModel(
    productsRepository: ProductCategoryRepository,
    private val cartRepository: CartRepository,
    private val itineraryRepository: BaggageHolder,
    private val currencyTool: CurrencyTool,
    guaranteeConfig: GuaranteeConfigProvider,
    getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val router: OrderNavigator,
    private val screenFactory: GuaranteeNavigation,
) : BaseViewModel() {

    /**
     * Starts as Loading so the binder has a state before any stream emits.
     */
    private val mutableBannerState = MutableLiveData<GuaranteeBannerState>(GuaranteeBannerState.Loading)
    val bannerState: LiveData<GuaranteeBannerState> = mutableBannerState

    private var offer: GuaranteeOffer? = null

    init {
        val configuration = guaranteeConfig.get()
        if (!configuration.withExtraBanner) {
            mutableBannerState.value = GuaranteeBannerState.Unavailable
        } else {
            // The summary is read once at construction, so later cart changes do not move the
            // saving shown; when it is not Available the ticket total is 0 and the saving shows as
            // zero. Example: ticket amounts 12000 and 3001 with a coefficient of 0.1 give 15001 ×
            // 0.1 = 1500.1, which toLong truncates to 1500.
            val summary = getPaymentSummaryUseCase.buildSummary()
            val ticketAmount = (summary as? CartSummaryState.Available)
                ?.details?.tickets?.values?.sumOf { it.totalPrice.amount } ?: 0L
            // Only successful cart results pass; loading or failed results emit nothing, so the
            // combined stream waits until a cart arrives.
            val selection = cartRepository.cartItemsFlow()
                .ofType<Result.Success<ProductCart>>()
                .map { (it.data as ProductCart).firstSegment() != null }
            add(Observable.combineLatest(
                productsRepository.observeProducts(GuaranteeOffer::class.java),
                selection,
            ) { products, isSelected ->
                val first = (products as? ProductCollection.ProductList)?.products?.firstOrNull()
                // Kept for toggleOffer; set to null whenever the list is empty or not a
                // ProductList, which makes a later toggle do nothing on the adding side.
                offer = first
                when {
                    first != null -> GuaranteeBannerState.Available(
                        GuaranteeBlockViewState(
                            priceText = currencyTool.format(first.price),
                            hasTransfers = (itineraryRepository.getBaggage()?.records?.size ?: 0) > 1,
                            economyPriceText = currencyTool.format(
                                Price((ticketAmount * configuration.priceCoefficient).toLong(), first.price.currency)
                            ),
                        ),
                        isSelected,
                    )
                    // An empty collection counts as still loading; any other non-list, or a
                    // ProductList with no products, hides the banner.
                    products is ProductCollection.EmptyProductCollection -> GuaranteeBannerState.Loading
                    else -> GuaranteeBannerState.Unavailable
                }
            }.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mutableBannerState.value = it })
        }
    }

    fun onEvent(event: GuaranteeBannerEvent) {
        when (event) {
            GuaranteeBannerEvent.BannerInfoClicked -> router.navigateTo(screenFactory.buildInfoSheet())
            GuaranteeBannerEvent.BannerToggleClicked -> toggleOffer()
        }
    }

    /** Takes the guarantee out of the cart when it is there, else puts the banner's offer in. */
    private fun toggleOffer() {
        // Without a cart in the store nothing changes, neither the cart nor the banner.
        val cart = cartRepository.cartItemsStore().value ?: return
        val selected = cart.firstSegment()
        if (selected != null) {
            cart.removeProduct(selected.id)
        } else {
            // With no offer the method returns before the banner state or the cart is touched.
            cart.addProduct(offer ?: return)
        }
        // Sets the selection at once, true when the offer was just added and false when it was
        // removed, before saveCart, so the toggle shows without waiting for the cart stream.
        mutableBannerState.value = mutableBannerState.value?.withSelection(selected == null)
        cartRepository.saveCart(cart)
    }
}
