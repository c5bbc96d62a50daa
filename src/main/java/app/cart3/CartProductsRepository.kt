/*
 * Loads product offers per category from the booking API and keeps them per category in a
 * CategoryStateHolder. Each new order token from the provider clears that holder and starts a new
 * loading pipeline. getByCategory pushes the categories that need loading into a subject, and the
 * pipeline sends one request per batch. Readers (getByCategory, productsOf, observeProducts) never
 * read a request's result directly; they read the holder's state stream. Because the subject is a
 * PublishSubject, batches pushed before the first token arrives are not loaded.
 */
package app.cart3

import app.logging.AppLogger
import cyrovia.api.CyroviaApi
import cyrovia.api.OffersNotFormedError
import cyrovia.api.ProductsRequest
import cyrovia.api.ProductsResponse
import booking.core.OrderTokenProvider
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import app.tools.ProductFilter
import cyrovia.di.CyroviaApi as ApiHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import cyrovia.ProductGroup
import cyrovia.ProductOffer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.common.network.JsonResponseException
import ru.zenvinex.common.network.throwError
import ru.zenvinex.core.main.model.AncOrderToken
import ru.zenvinex.core.main.utils.retryWithDelay
import ru.zenvinex.core.main.utils.unsafeCast

internal class CartProductsRepository(
    private val appLogger: AppLogger,
    private val bookingApi: CyroviaApi,
    ancTokenProvider: OrderTokenProvider,
    private val productFilterService: ProductFilter,
    private val mapProducts: OfferMapper,
    private val cache: CategoryStateHolder,
) : ProductCategoryRepository {

    /**
     * Carries batches of categories to load; only the pipeline subscribed for the current token
     * receives them, and a batch emitted while nothing is subscribed is lost.
     */
    private val categoriesSubject = PublishSubject.create<Collection<ProductGroup>>()

    init {
        // switchMapCompletable disposes the previous token's pipeline when a new token arrives, so
        // a request still running for the old order is dropped.
        ancTokenProvider.tokens().switchMapCompletable { loadProductsFor(it!!) }
            .subscribe()
    }

    constructor(
        appLogger: AppLogger,
        apiHolder: ApiHolder,
        activeOrderToken: OrderTokenProvider,
        mapProducts: OfferMapper,
        productFilterService: ProductFilter,
    ) : this(
        appLogger,
        apiHolder.api,
        activeOrderToken,
        productFilterService,
        mapProducts,
        CategoryStateHolder()
    )

    private fun loadProductsFor(token: AncOrderToken): CompletableSource {
        // The cache is cleared before the subject is subscribed, so readers see no categories left
        // over from the previous order.
        cache.resetAll()
        // concatMap runs one fetch per batch, in order, and a later batch waits for the earlier
        // one. Each fetch ends in onErrorComplete, so a failed fetch does not end this stream.
        return categoriesSubject.concatMap {
            fetchAndCacheProducts(token, it).toObservable<Any>()
        }.ignoreElements()
    }

    private fun fetchAndCacheProducts(
        token: AncOrderToken,
        categories: Collection<ProductGroup>
    ): Completable {
        return bookingApi.getProducts(ProductsRequest(token, categories.toList()))
            .observeOn(Schedulers.computation())
            .map(::filterOfferResponse)
            .retryWithDelay { it is JsonResponseException && it.error is OffersNotFormedError }
            .doOnError { cache.applyProducts(categories, emptyList()) }
            .doOnError {
                // On failure the categories get an empty product list through the same call a
                // success uses, so a failure is stored as an empty result.
                cache.applyProducts(categories, emptyList())
            }
            .doOnSuccess { products ->

                // применяем результат загрузки
                cache.applyProducts(categories, products)
            }
            .doOnSubscribe {
                // Runs when the request is subscribed, before any result for these categories is
                // applied.
                cache.disableCategories(categories)
            }
            .ignoreElement()
            .doOnError(appLogger::log)
            .onErrorComplete()
    }

    /**
     * throwError turns a ProductsResponseBase into an error, which then goes to the retry check
     * and the error path. For a body, the products are mapped, and only those productFilterService
     * accepts are kept.
     */
    private fun filterOfferResponse(response: ProductsResponse): List<ProductOffer> {
        val offers = when (response) {
            is ProductsResponse.ProductsResponseBase -> throwError(response)
            is ProductsResponse.ProductsResponseBody -> response.products
        }
        return mapProducts.mapProducts(offers)
            .filter(productFilterService::accepts)
    }

    /**
     * Without invalidateCache, only categories still in the Available state are loaded. Example:
     * for {A, B} with A Available and B ProductsLoaded, only [A] is sent. With invalidateCache,
     * every requested category is reloaded.
     */
    override fun getByCategory(
        categories: Collection<ProductGroup>,
        invalidateCache: Boolean,
    ): Single<Map<ProductGroup, Collection<ProductOffer>>> {

        val changingStates = if (invalidateCache) {
            categories
        } else {
            categories.filter { request ->

                // если загрузка не нужна - фильтруем категорию
                val categoryState = cache.getState(request)
                categoryState is CategoryStateHolder.CategoryState.Available
            }
        }.toList()

        // если есть категории для загрузки - помечаем и запускаем
        if (changingStates.isNotEmpty()) {
            // The categories are reset before they are emitted, so the state stream cannot answer
            // with their old products.
            cache.resetGroups(changingStates)
            categoriesSubject.onNext(changingStates)
        }
        // The Single emits the first state in which every requested category is loaded. If the
        // stream completes before that, firstOrError fails.
        return cache.stateObservable
            .switchMap { collectCachedProducts(categories, it) }
            .firstOrError()
    }

    private fun collectCachedProducts(
        categories: Collection<ProductGroup>,
        cache: CategoryStateHolder
    ): Observable<Map<ProductGroup, Collection<ProductOffer>>> {
        val states = cache.getStatesFor(categories)

        // If any requested category is not loaded yet, nothing is emitted, rather than a partial
        // map.
        if (states.values.any { it !is CategoryStateHolder.CategoryState.ProductsLoaded }) {
            return Observable.empty()
        }

        return states.mapValues { (_, value) ->
            value.unsafeCast<CategoryStateHolder.CategoryState.ProductsLoaded>().products
        }.let { Observable.just(it) }
    }

    override fun <T : ProductOffer> productsOf(cls: Class<T>): ProductCollection<T> {
        // A null snapshot means nothing is cached yet, which is kept apart from loaded but empty.
        val cache = cache.snapshot() ?: return ProductCollection.NoProductCollection
        return resolveProducts(cache, cls)
    }

    /**
     * Every state change is mapped again through resolveProducts.
     */
    override fun <T : ProductOffer> observeProducts(cls: Class<T>): Observable<ProductCollection<T>> =
        cache.stateObservable
            .map { resolveCachedProducts(cls, it) }

    private fun <T : ProductOffer> resolveCachedProducts(
        cls: Class<T>,
        cache: CategoryStateHolder
    ): ProductCollection<T> {
        return resolveProducts(cache, cls)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ProductOffer> resolveProducts(
        cache: CategoryStateHolder,
        cls: Class<T>
    ): ProductCollection<T> {
        // For the base class, all groups are combined. Any Unavailable group makes the whole
        // result empty. Otherwise the loaded groups are concatenated and groups still Available
        // are skipped. Example: loaded groups with 2 and 3 offers plus one Available group give a
        // list of 5.
        if (cls == ProductOffer::class.java) {
            val categories = ProductGroup.values()
            val states = cache.getStatesFor(categories.toList()).values
            if (states.any { it is CategoryStateHolder.CategoryState.Unavailable }) {
                return ProductCollection.EmptyProductCollection
            }
            val products = states.filterIsInstance<CategoryStateHolder.CategoryState.ProductsLoaded>()
                .map { it.products as Collection<T> }
                .flatten()
            return ProductCollection.ProductList(products)
        }
        // For a subclass, the holder picks that class's state, and the loaded products are
        // narrowed to instances of cls.
        return when (val state = cache.getStateFor(cls)) {
            is CategoryStateHolder.CategoryState.ProductsLoaded -> ProductCollection.ProductList(
                state.products.filterIsInstance(cls)
            )
            CategoryStateHolder.CategoryState.Unavailable -> ProductCollection.EmptyProductCollection
            CategoryStateHolder.CategoryState.Available -> ProductCollection.NoProductCollection
        }
    }
}
