/*
 * Keeps a local cart in step with the server order for the current order token and sends local
 * edits back to the server. Each token from the provider starts a load: the order is fetched,
 * mapped, filtered and written into the cart store, and a newer token cancels the previous load.
 * Submitting takes the store's current cart and runs it through the request dispatcher. The submit
 * removes products, then adds products, then writes a next-generation cart to the store. Readers
 * get the cart from the store, either as a stream of state results or as the current value.
 */
package cartdata

import app.order.AncOrder
import cyrovia.di.CyroviaApi as ApiHolder
import cyrovia.api.CyroviaApi as AncillariesApi
import cyrovia.api.OrderItemsRequest
import cyrovia.api.OrderItemsResponse
import cyrovia.api.OrderRequest
import cyrovia.api.OrderResponse
import cyrovia.api.OrderResult
import cyrovia.api.RemoveItemsRequest
import booking.core.CartSource
import booking.core.OrderTokenProvider
import app.domain.entity.DomainEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable as Disposables
import io.reactivex.rxjava3.subjects.PublishSubject
import data.state.Result as StateResult
import order.mapping.OrderMapper
import cyrovia.ProductOffer
import app.tools.ProductFilter as ProductFilterService
import correlation.RequestDispatcher
import app.cart.OrderTokenCart as CartImpl
import app.cart.ProductCart
import app.cart3.CartStore
import ru.zenvinex.common.network.throwOnError
import app.logging.AppLogger
import analytics.log
import ru.zenvinex.core.main.model.AncOrderToken

internal class CartRepository(
    private val appLogger: AppLogger,
    private val bookingApi: AncillariesApi,
    ancOrderTokenProvider: OrderTokenProvider,
    private val productFilterService: ProductFilterService,
    private val orderMapper: OrderMapper,
    private val cartCache: CartStore,
) : booking.core.CartStore,
    CartSource {

    /**
     * replay(1).refCount() shares one upstream subscription and gives a late subscriber the latest
     * token; the upstream is dropped once the last subscriber leaves.
     */
    private val orderTokenStream = ancOrderTokenProvider.tokens()
        .replay(1)
        .refCount()

    /**
     * submitCart is the dispatcher's worker, so every cart passed to execute goes through
     * buildSubmitFlow and comes back as a Result instead of an error.
     */
    private val cartSubmitQueue = RequestDispatcher<CartImpl, Result<Unit>>(
        appLogger,
        ::submitCart,
        appLogger::log,
        true,
    )

    /**
     * Each emission re-fetches the order for the token being loaded, because loadCartForOrder
     * switch-maps over this subject.
     */
    private val reloadSubject = PublishSubject.create<Unit>()

    private val disposables = CompositeDisposable(
        Disposables.fromAction(cartSubmitQueue::dispose),
    )

    init {
        // switchMapCompletable cancels the load for the previous token, so the store only receives
        // the order of the latest token.
        orderTokenStream
            .switchMapCompletable { loadCartForOrder(it!!) }
            .subscribe()
    }

    /**
     * defer builds the flow per subscription; success maps to Result.success(Unit) and any error
     * to Result.failure, so this Single itself never fails.
     */
    private fun submitCart(cartToSubmit: CartImpl): Single<Result<Unit>> =
        Completable.defer { buildSubmitFlow(cartToSubmit) }
            .toSingleDefault(Result.success(Unit))
            .onErrorReturn { Result.failure(it) }


    /**
     * fromOrder starts a cart at the initial generation with only the products the filter accepts;
     * fromCart takes the submitted cart's active items as the new server items and bumps the
     * generation.
     */
    private val cartMapper = object {
        fun fromOrder(order: AncOrder) = CartImpl(
            orderToken = order.id,
            generation = DomainEntity.Generation.initial,
            serverItems = order.items.map { it.product }.filter { productFilterService.accepts(it) },
            currency = order.currency,
        )

        fun fromCart(cart: CartImpl) = CartImpl(
            orderToken = cart.id,
            generation = cart.generation.next(),
            serverItems = cart.activeItems,
            currency = cart.currency,
        )
    }

    /**
     * startWithItem makes the first fetch happen on subscription, and doOnSubscribe initializes
     * the store before it. On error the store is initialized again for the token and the error is
     * logged. onErrorComplete then ends the stream, so later reload emissions for this token are
     * no longer seen.
     */
    private fun loadCartForOrder(orderToken: AncOrderToken): Completable {
        return reloadSubject
            .startWithItem(Unit)
            .switchMapSingle { refreshCartFromApi(orderToken) }
            .doOnNext { order -> saveCartFromOrder(order) }
            .doOnError { error -> onLoadError(orderToken, error) }
            .doOnSubscribe { onLoadStart(orderToken) }
            .ignoreElements()
            .onErrorComplete()
    }

    /**
     * removeCart runs when the request is subscribed, so the old cart is cleared before each fetch
     * rather than after it returns.
     */
    private fun refreshCartFromApi(orderToken: AncOrderToken): Single<OrderResponse.OrderResponseBody> =
        fetchOrder(orderToken)
            .doOnSubscribe { cartCache.removeCart(orderToken) }

    private fun saveCartFromOrder(order: OrderResponse.OrderResponseBody) {
        val cart = order.order
            .let { orderMapper.map(it) }
            .let(cartMapper::fromOrder)

        cartCache.replaceCart(cart)
    }

    private fun onLoadError(orderToken: AncOrderToken, error: Throwable) {
        cartCache.initialize(orderToken)
        appLogger.log(error)
    }

    private fun onLoadStart(orderToken: AncOrderToken) {
        cartCache.initialize(orderToken)
    }

    /**
     * The base variant goes through throwOnError; the body variant passes on unchanged.
     */
    private fun fetchOrder(ancToken: AncOrderToken): Single<OrderResponse.OrderResponseBody> = bookingApi
        .getOrder(OrderRequest(ancToken))
        .map { response ->
            when (response) {
                is OrderResponse.OrderResponseBase -> response.throwOnError()
                is OrderResponse.OrderResponseBody -> response
            }
        }

    // Функции для отправки запросов на добавление/удаление итемов
    private fun buildSubmitFlow(cart: CartImpl): Completable {
        appLogger.log("### cart repo ### submitting cart $cart")
        // With no pending changes nothing is sent to the server and the store is left as it is.
        if (!cart.hasPendingChanges())
            return Completable.complete()
        val orderToken = cart.id
        // An empty collection gives Maybe.empty, so its ignoreElement completes at once and that
        // step is skipped.
        val removeCompletable = removeProducts(orderToken, cart.removedProducts).ignoreElement()
        val addCompletable = addProductsToOrder(orderToken, cart.pendingAddItems).ignoreElement()
        val updateCartLocal = Completable.fromAction { storeCart(cart) }
        // concatArray runs the steps in order and stops at the first error, so the store is only
        // updated after both requests succeed.
        return Completable.concatArray(removeCompletable, addCompletable, updateCartLocal)
            .doOnError(appLogger::log)
            .doOnComplete { appLogger.log("### cart repo ### cart submit success $cart") }
    }

    private fun storeCart(cart: CartImpl) {
        // The stored cart has the submitted active items as its server state, with the generation
        // moved on.
        val updatedCart = cart.let(cartMapper::fromCart)
        cartCache.updateCart(updatedCart)
    }

    private fun addProductsToOrder(
        orderToken: AncOrderToken,
        productsToAdd: Collection<ProductOffer>,
    ): Maybe<OrderItemsResponse> {
        if (productsToAdd.isEmpty())
            return Maybe.empty()
        val addRequest = OrderItemsRequest(orderToken, productsToAdd)
        return bookingApi
            .addItems(addRequest)
            .doOnSuccess {
                // Throwing inside doOnSuccess turns the response into an error, which fails the
                // whole submit.
                if (it is OrderItemsResponse.OrderItemsResponseBase) it.throwOnError()
            }
            .toMaybe()
    }

    private fun removeProducts(
        orderToken: AncOrderToken,
        productsToRemove: Set<ProductOffer>,
    ): Maybe<OrderResult> {
        if (productsToRemove.isEmpty())
            return Maybe.empty()

        // The order is fetched fresh first, so only products the server still holds in an equal
        // state are sent. For example, removing {A, B} while the server holds A and C sends only
        // A.
        return bookingApi
            .getOrder(OrderRequest(orderToken))
            .map { response ->
                when (response) {
                    is OrderResponse.OrderResponseBase -> response.throwOnError()
                    is OrderResponse.OrderResponseBody -> orderMapper.map(response.order).items
                }
            }
            .flatMap { presentItems ->
                // проверка на то, что товар еще в таком же состоянии находится на сервере
                val actuallyOnServer = presentItems.filter { it.product in productsToRemove }
                bookingApi.removeItems(
                    RemoveItemsRequest(
                        orderToken = orderToken,
                        items = actuallyOnServer,
                    ),
                )
            }
            .doOnSuccess {
                // An error result is turned into a failure of this Maybe, and with it the submit
                // fails.
                if (it is OrderResult.OrderResultError) it.throwOnError()
            }
            .toMaybe()
    }

    /**
     * Skips non-success states and takes the first success; the Single fails if the stream ends
     * before one arrives.
     */
    override fun cartState(): Single<out ProductCart> {
        return cartCache.getStatusStream()
            .ofType(StateResult.Success::class.java)
            .map { it.data as ProductCart }
            .firstOrError()
    }

    /**
     * The store is read at subscription time. With no cart, the Completable fails with
     * IllegalStateException. Otherwise getOrThrow rethrows the failure that submitCart wrapped, so
     * the caller still sees it as an error.
     */
    override fun cart(): Completable = Completable.defer {
        appLogger.log("### cart repo ### submitCurrent subscribed")
        val cart = cartCache.getStatus().getOrNull()
        if (cart == null) {
            Completable.error(IllegalStateException("Нет активной корзины"))
        } else {
            appLogger.log("### cart repo ### submitCurrent cart $cart")
            appLogger.log("### cart repo ### submitCurrent cart items ${cart.activeItems}")
            cartSubmitQueue
                .execute(cart)
                .doOnSuccess { result ->
                    result.getOrThrow()
                }
                .ignoreElement()
        }
    }

    override fun saveCart(cart: ProductCart) {
        // check throws IllegalStateException for any other ProductCart implementation, so only
        // CartImpl reaches the store.
        check(cart is CartImpl) { "Передан неизвестный тип корзины" }
        cartCache.updateCart(cart)
    }

    override fun cartItemsFlow(): Observable<out StateResult<ProductCart>> =
        cartCache.getStatusStream()

    override fun cartItemsStore(): StateResult<ProductCart> = cartCache.getStatus()

    /**
     * Takes the API from the holder and creates a new CartStore, so each instance built this way
     * has its own store.
     */
    constructor(
        appLogger: AppLogger,
        apiHolder: ApiHolder,
        activeOrderToken: OrderTokenProvider,
        productFilterService: ProductFilterService,
        mapOrder: OrderMapper,
    ) : this(appLogger, apiHolder.api, activeOrderToken, productFilterService, mapOrder, CartStore())
}
