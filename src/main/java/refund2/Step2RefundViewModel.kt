/*
 * Keeps the refund offer's view state and about text, and applies the user's refund choice to the
 * saved cart. At creation it combines the refund products with the cart items on the main thread
 * to build a RefundViewState, and it loads one static text, converts it and posts it to aboutText.
 * onBoosterSelected adds the first catalogue offer to the cart or removes the first refund offer
 * from it, then sends an analytics event. The navigation methods open the bottom sheet or an
 * external web page through the router, and they also report analytics events with the current
 * price.
 */
package refund2

import app.booking.services.ClickPlace
import app.booking.services.ClickType
import app.booking.services.ServicesAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import booster.IsRefundBoosterEnabledUseCase
import webview.StandAloneWebViewLauncher as WebViewLauncher
import app.cart.ProductCart
import currency.CurrencyTool
import app.html.DelegatingHtmlConverter
import app.logging.ExceptionLogger
import io.reactivex.rxjava3.kotlin.subscribeBy
import cyrovia.RefundOffer
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection as ProductsStatus
import app.navigation3.OrderNavigator
import app.navigation6.BottomSheetScreen
import booking.source.BookingDataSource
import app.checkout.TicketStateHolder
import data.state.Result as DataStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.github.terrakok.cicerone.androidx.ActivityScreen

internal class Step2RefundViewModel(
    private val productsRepository: ProductCategoryRepository,
    private val cartRepository: CartRepository,
    val currencyTool: CurrencyTool,
    private val aviaFaresRepository: TicketStateHolder,
    private val isRefundBoosterEnabledUseCase: IsRefundBoosterEnabledUseCase,
    private val staticTextRepository: BookingDataSource,
    private val errorLogger: ExceptionLogger,
    private val router: OrderNavigator,
    private val webViewLauncher: WebViewLauncher,
    private val lormeToAnalytics: ServicesAnalyticsTracker,
) : BaseViewModel() {

    /**
     * Starts as Unavailable, so any price read before the first combined emission is null.
     */
    private val mutableViewState = MutableLiveData<RefundViewState>(RefundViewState.Unavailable)
    val viewState: LiveData<RefundViewState> = mutableViewState

    private val mutableAboutText = MutableLiveData<String>()
    val aboutText: LiveData<String> = mutableAboutText

    init {
        // combineLatest emits only after both sources have emitted once, then recomputes the state
        // on every later emission from either source. Errors are logged in doOnError, and the
        // empty handlers in subscribe end the stream without a crash.
        add(
            Observable.combineLatest(
                productsRepository.observeProducts(RefundOffer::class.java),
                cartRepository.cartItemsFlow(),
                ::combineState,
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mutableViewState::setValue)
                .doOnError(errorLogger::logException)
                .subscribe({ }, { })
        )

        // The first lambda handles errors and the second handles success. postValue lets the
        // converted text be delivered from whatever thread the response arrives on.
        add(
            staticTextRepository.loadToken("flights.order.protection_service_90.about").subscribeBy(
                { throwable -> errorLogger.logException(throwable) },
            ) { textResponse ->
                mutableAboutText.postValue(DelegatingHtmlConverter().convert(textResponse))
            }
        )
    }

    private fun combineState(
        productsState: ProductsStatus<RefundOffer>,
        cartState: DataStatus<ProductCart>,
    ): RefundViewState = when {
        // This check comes first, so an empty product collection or an idle cart gives Loading
        // whatever the other source holds.
        productsState is ProductsStatus.EmptyProductCollection || cartState is DataStatus.Idle -> RefundViewState.Loading
        productsState is ProductsStatus.ProductList && cartState is DataStatus.Success -> {
            // Example: products [offerA] and a cart holding offerB give Ready(offerB.price). The
            // same products with no refund item in the cart give ReadyWithBooster(offerA.price,
            // flag). An empty product list gives Unavailable.
            val selectedRefundOffer = cartState.data.activeItems.filterIsInstance<RefundOffer>().firstOrNull()
            when (val firstItem = productsState.products.firstOrNull()) {
                null -> RefundViewState.Unavailable
                else -> when {
                    selectedRefundOffer != null -> RefundViewState.Ready(selectedRefundOffer.price)
                    else -> RefundViewState.ReadyWithBooster(
                        price = firstItem.price,
                        isBoosterEnabled = isRefundBoosterEnabledUseCase() && aviaFaresRepository.checkUnavailableServices(),
                    )
                }
            }
        }
        else -> RefundViewState.Unavailable
    }

    /**
     * Nothing is saved when there is no offer or the cart store has no value.
     */
    private fun applySelection(productCategory: RefundOffer?) {
        productCategory ?: return
        val cart = cartRepository.cartItemsStore().value as ProductCart? ?: return
        cart.addProduct(productCategory)
        cartRepository.saveCart(cart)
    }

    fun showRefundSheet() {
        router.navigate(
            BottomSheetScreen.create { RefundPopUpFragment() }
        )

        // The price comes from the current state and is null while loading or unavailable.
        lormeToAnalytics.trackRefundToggle(
            price = viewState.value?.toPrice(),
            clickPlace = ClickPlace.BOOKING_PAGE,
            clickType = ClickType.OPEN_BOTTOM_SHEET,
        )
    }

    fun onBoosterSelected(isSelect: Boolean, clickPlace: ClickPlace) {
        if (isSelect) {
            // The first product emission is taken and its first offer is added asynchronously.
            // Null from all or an empty list adds nothing.
            add(
                productsRepository.observeProducts(RefundOffer::class.java)
                    .take(1)
                    .map { productList -> productList.all?.firstOrNull() }
                    .subscribe { selected -> applySelection(selected) },
            )
        } else {
            // The unselect path returns early, skipping the analytics below, when there is no cart
            // or no refund offer in it. Only the first such offer is removed.
            val cart = cartRepository.cartItemsStore().value as ProductCart? ?: return
            val products = cart.activeItems.filterIsInstance<RefundOffer>()
            val product = products.firstOrNull() ?: return
            cart.removeProduct(product.id)
            cartRepository.saveCart(cart)
        }

        // The price is read from viewState as it stands when this runs, and may not yet reflect
        // the cart change made above.
        val price = viewState.value?.toPrice()
        // BOOKING_PAGE sends a toggle event with CHOICE_OPTION. Any other place, such as
        // BOTTOM_SHEET from the sheet, sends a selection event instead.
        when (clickPlace) {
            ClickPlace.BOOKING_PAGE -> {
                lormeToAnalytics.trackRefundToggle(
                    price = price,
                    clickPlace = clickPlace,
                    clickType = ClickType.CHOICE_OPTION,
                )
            }
            else -> lormeToAnalytics.trackRefundSelection(isSelected = isSelect, price = price)
        }
    }

    fun openExternalLink() {
        val intentToLaunch = webViewLauncher.createIntent(312)
        router.navigate(ActivityScreen { intentToLaunch })
    }

    fun trackRefundDismiss() {
        // The current price is reported, or null when the state is not ready.
        lormeToAnalytics.trackRefundPurchase(price = viewState.value?.toPrice())
    }
}
