package app.cart3

import app.cart.OrderTokenCart
import app.cart.ProductCart
import app.logging.AppLogger
import app.order.AncOrder
import app.tools.ProductFilter
import booking.core.CartSource
import booking.core.CartStore as CartContract
import booking.core.OrderTokenProvider
import correlation.RequestDispatcher
import cyrovia.api.CyroviaApi
import cyrovia.api.OrderItemsRequest
import cyrovia.api.OrderItemsResponse
import cyrovia.api.OrderRequest
import cyrovia.api.OrderResponse
import cyrovia.api.OrderResult
import cyrovia.api.RemoveItemsRequest
import cyrovia.ProductOffer
import data.state.Result as StateResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import order.mapping.OrderMapper
import ru.zenvinex.common.network.throwOnError
import ru.zenvinex.core.main.model.AncOrderToken
import cyrovia.di.CyroviaApi as ApiHolder

/**
 * The cart of the current ancillary order: loaded from the cyrovia order of each new order token,
 * edited locally through saveCart, and sent to the server by cart(): removals first, then
 * additions; the stored cart takes the submitted content only when both calls succeed.
 */
internal class CartRepository(
    private val appLogger: AppLogger,
    private val bookingApi: CyroviaApi,
    ancOrderTokenProvider: OrderTokenProvider,
    private val productFilter: ProductFilter,
    private val orderMapper: OrderMapper,
    private val cache: CartStore,
) : CartContract, CartSource {

    private val submitQueue = RequestDispatcher<OrderTokenCart, Result<Unit>>(
        appLogger,
        ::submit,
        appLogger::log,
        true,
    )

    constructor(
        appLogger: AppLogger,
        apiHolder: ApiHolder,
        ancOrderTokenProvider: OrderTokenProvider,
        productFilter: ProductFilter,
        orderMapper: OrderMapper,
    ) : this(appLogger, apiHolder.api, ancOrderTokenProvider, productFilter, orderMapper, CartStore())

    init {
        // A new order token drops the cart of the previous order and cancels its load.
        ancOrderTokenProvider.tokens()
            .switchMapCompletable { loadCart(it!!) }
            .subscribe()
    }

    private fun loadCart(token: AncOrderToken): Completable {
        cache.initialize(token)
        return fetchOrder(token)
            .map { toCart(token, orderMapper.map(it.order)) }
            .doOnSuccess(cache::replaceCart)
            .doOnError(appLogger::log)
            .ignoreElement()
            .onErrorComplete()
    }

    // Only the products that this build offers go into the cart.
    private fun toCart(token: AncOrderToken, order: AncOrder) = OrderTokenCart(
        id = token,
        generation = 0,
        presentItems = order.items.map { it.product }.filter(productFilter::accepts),
        currency = order.currency,
    )

    private fun fetchOrder(token: AncOrderToken): Single<OrderResponse.OrderResponseBody> = bookingApi
        .getOrder(OrderRequest(token))
        .map { response ->
            when (response) {
                is OrderResponse.OrderResponseBase -> response.throwOnError()
                is OrderResponse.OrderResponseBody -> response
            }
        }

    private fun submit(cart: OrderTokenCart): Single<Result<Unit>> =
        Completable.defer { submitFlow(cart) }
            .toSingleDefault(Result.success(Unit))
            .onErrorReturn { Result.failure(it) }

    private fun submitFlow(cart: OrderTokenCart): Completable {
        // A cart without pending changes makes no network calls.
        if (!cart.hasPendingChanges()) return Completable.complete()
        val token = cart.id
        return Completable.concatArray(
            removeProducts(token, cart.removedProducts),
            addProducts(token, cart.pendingAddItems),
            Completable.fromAction { cache.replaceCart(toCart(token, cart)) },
        ).doOnError(appLogger::log)
    }

    private fun toCart(token: AncOrderToken, submitted: OrderTokenCart) = OrderTokenCart(
        id = token,
        generation = 0,
        presentItems = submitted.activeItems,
        currency = submitted.currency,
    )

    private fun addProducts(token: AncOrderToken, products: Collection<ProductOffer>): Completable {
        if (products.isEmpty()) return Completable.complete()
        return bookingApi.addItems(OrderItemsRequest(token, products))
            .doOnSuccess { if (it is OrderItemsResponse.OrderItemsResponseBase) it.throwOnError() }
            .ignoreElement()
    }

    private fun removeProducts(token: AncOrderToken, products: Set<ProductOffer>): Completable {
        if (products.isEmpty()) return Completable.complete()
        // Only the order lines still on the server for these products are sent for removal.
        return fetchOrder(token)
            .map { body -> orderMapper.map(body.order).items.filter { it.product in products } }
            .flatMap { lines -> bookingApi.removeItems(RemoveItemsRequest(token, lines)) }
            .doOnSuccess { if (it is OrderResult.OrderResultError) it.throwOnError() }
            .ignoreElement()
    }

    /**
     * Sends the stored cart's changes; fails when no cart is loaded.
     */
    override fun cart(): Completable = Completable.defer {
        val cart = cache.getStatus().getOrNull()
            ?: return@defer Completable.error(IllegalStateException("No cart is loaded"))
        submitQueue.execute(cart).doOnSuccess { it.getOrThrow() }.ignoreElement()
    }

    /**
     * Waits for the first loaded cart.
     */
    override fun cartState(): Single<out ProductCart> = cache.getStatusStream()
        .ofType(StateResult.Success::class.java)
        .map { it.data as ProductCart }
        .firstOrError()

    override fun saveCart(cart: ProductCart) {
        // Only carts that this repository handed out can be saved.
        check(cart is OrderTokenCart) { "Unknown cart type" }
        cache.updateCart(cart)
    }

    override fun cartItemsFlow(): Observable<out StateResult<ProductCart>> = cache.getStatusStream()

    override fun cartItemsStore(): StateResult<ProductCart> = cache.getStatus()
}
