/*
 * Keeps one shared cart and exposes it as streams of seat selections and registration offers.
 * cartState replays the latest cart loaded from cartRepository. Each mutating call blocks until
 * that cart exists, changes it, then pushes on refreshSignal. Streams seeded with
 * startWithItem(Unit) read the cart once on subscribe and again after every push. The cached
 * Singles are computed once, from the first cart or product list, and never refreshed. syncCart
 * saves the current cart and then runs the publisher's cart call.
 */
package app.cart2

import app.logging.AppLogger
import analytics.log
import cyrovia.RegistrationOffer.PlainRegistrationOffer
import cyrovia.SeatSelection
import app.cart.ProductCart
import app.journey.FlightSegment
import app.journey.PickingTarget
import app.journey.Product2
import aircraft.mapper.toSeatLayout
import app.seatselection.galvero.GalveRoCart
import app.seatselection.galvero.SeatSelectionGalveRoRepo
import app.option.Option
import app.option.toOption
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import booking.core.CartRepository
import booking.core.CartSource
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import app.booking2.SeatListProvider
import app.booking2.SeatSelector
import data.state.Result

class CartStore constructor(
    private val logger: AppLogger,
    private val productsRepository: ProductCategoryRepository,
    private val cartRepository: CartRepository,
    private val cartPublisherRepository: CartSource
) : SeatListProvider, SeatSelector, SeatSelectionGalveRoRepo {
    // Latest loaded cart, replayed to every subscriber
    private val cartState = cartRepository
        .cartItemsFlow()
        .ofType(Result.Success::class.java)
        .map { it.data as ProductCart }
        .replay(1)
        .autoConnect()
    // Emits after each cart modification so the derived streams re-read the cart
    private val refreshSignal = PublishSubject.create<Unit>()
    /**
     * Takes only the first product list, so a later list from observeProducts is ignored.
     */
    private val cachedProducts = productsRepository.observeProducts(SeatSelection::class.java)
        .ofType(ProductCollection.ProductList::class.java)
        .firstOrError()
        .map { it.products as Collection<SeatSelection> }
        .cache()
    /**
     * Built once from presentItems of the first cart. Later selectSeat or deselectSeat calls do
     * not change it; seatsObservable is the stream that follows them.
     */
    private val seatsByTarget = cartState
        .firstOrError()
        .map { it.toSeatMap() }
        .cache()
    /**
     * switchMapSingle drops a pending cart read when a newer refresh arrives. refCount shares one
     * chain among subscribers and disposes it when the last one leaves. Resubscribing re-reads the
     * cart through startWithItem, because PublishSubject pushes made while no one listens are
     * lost.
     */
    private val seatsObservable = refreshSignal.startWithItem(Unit)
        .switchMapSingle { cartOnRefreshBase(it) }
        .map { it.toSeatMapFromCart() }
        .replay(1)
        .refCount()
    private val seatsGroupedByTarget = cachedProducts
        .map { it.groupSeatsByTarget() }
        .cache()
    /**
     * Not shared: each subscriber runs its own chain, and flatMapSingle keeps the reads for every
     * refresh.
     */
    private val selectedProducts = refreshSignal.startWithItem(Unit)
        .flatMapSingle { cartOnRefresh(it) }
        .map { cart -> cart.toProductsFlowable() }
    /**
     * Maps each product list to its first offer, or an empty Option when the list is empty.
     */
    private val availableProducts = productsRepository.observeProducts(PlainRegistrationOffer::class.java)
        .ofType(ProductCollection.ProductList::class.java)
        .map { (it.products as Collection<PlainRegistrationOffer>).firstOrNull().toOption() }
        .cache()
    private val cartTotals = refreshSignal.startWithItem(Unit)
        .flatMapSingle { cartStateOnRefresh(it) }
        .map { toCartProductsPair(it) }

    override val selectedSeats: Observable<out Map<PickingTarget, Product2>> get() {
        return seatsObservable
    }

    override val reservedProducts: Observable<Option<PlainRegistrationOffer>> get() {
        return selectedProducts
    }

    override fun availableProducts(): Observable<Option<PlainRegistrationOffer>> {
        return availableProducts
    }

    override fun cartState(): Observable<out GalveRoCart> {
        return cartTotals
    }

    /**
     * fromAction blocks the subscribing thread until cartState has a cart. If the cart flow
     * completes first, the Completable fails with NoSuchElementException.
     */
    override fun addProduct(product: PlainRegistrationOffer): Completable {
        return Completable.fromAction {
            cartState.firstOrError()
                .blockingGet()
                .addProduct(product)
            notifyCartChanged()
        }
    }

    override fun getSeats(target: PickingTarget): Single<List<Product2>> {
        return getSeatsGroupedByTarget()
            .map { it.seatsForTarget(target) }
    }

    override fun selectSeat(target: PickingTarget, seat: Product2): Completable {
        return Completable.fromAction {
            val cart = cartState.firstOrError().blockingGet()
            cart.addProduct(seat.product)
            notifyCartChanged()
        }
    }

    /**
     * Removes only the first seat whose passenger index and segment Id both match. With no match,
     * the cart is untouched and no refresh is sent.
     */
    override fun deselectSeat(target: PickingTarget): Completable {
        return Completable.fromAction {
            val cart = cartState.firstOrError().blockingGet()
            val toRemove = cart.activeItems
                .filterIsInstance<SeatSelection>()
                .firstOrNull {
                    target.passengerIndex == it.passengerIndex &&
                        target.segmentId == FlightSegment.Id(it.segmentIndex, it.recordIndex)
                }
            if (toRemove != null) {
                cart.removeProduct(toRemove.id)
                notifyCartChanged()
            }
        }
    }

    /**
     * Sends a refresh even when the cart holds no seats.
     */
    override fun clearSelection(): Completable {
        return Completable.fromAction {
            val cart = cartState.firstOrError().blockingGet()
            val seats = cart.activeItems
                .filterIsInstance<SeatSelection>()
            cart.removeProducts { it in seats }
            notifyCartChanged()
        }
    }

    override fun removeProduct(product: PlainRegistrationOffer): Completable {
        return Completable.fromAction {
            cartState.firstOrError().blockingGet().removeProduct(product.id)
            notifyCartChanged()
        }
    }

    /**
     * defer reads and saves the cart only when the result is subscribed. An exception from
     * saveCart becomes the Completable's error, and errors are logged but still passed on.
     */
    fun syncCart(): Completable {
        return Completable.defer {
            cartRepository.saveCart(cartState.firstOrError().blockingGet())
            cartPublisherRepository.cart()
        }.doOnError { logger.log(it) }
    }

    fun getSeatsGroupedByTarget(): Single<Map<PickingTarget, List<Product2>>> {
        return seatsGroupedByTarget
    }

    fun getSeatsByTarget(): Single<out Map<PickingTarget, Product2>> {
        return seatsByTarget
    }

    private fun notifyCartChanged() {
        refreshSignal.onNext(Unit)
    }

    /**
     * associateBy keeps the last seat per target when two share one. For example, seats for
     * passenger 1 on segment Id(0, 2) yield a single entry.
     */
    private fun ProductCart.toSeatMap(): Map<PickingTarget, Product2> {
        val seats = presentItems.filterIsInstance<SeatSelection>()
        return seats.associateBy({ it.targetOf() }, { it.toSeatLayout() })
    }

    private fun ProductCart.toSeatMapFromCart(): Map<PickingTarget, Product2> {
        val seats = activeItems.filterIsInstance<SeatSelection>()
        return seats.associateBy({ it.targetOf() }, { it.toSeatLayout() })
    }

    /**
     * Unlike the maps above, keeps every seat per target, as a list in the product collection's
     * order.
     */
    private fun Collection<SeatSelection>.groupSeatsByTarget(): Map<PickingTarget, List<Product2>> {
        return groupBy({ it.targetOf() }, { it.toSeatLayout() })
    }

    private fun Map<PickingTarget, List<Product2>>.seatsForTarget(target: PickingTarget): List<Product2> {
        return get(target) ?: emptyList()
    }

    private fun ProductCart.toProductsFlowable(): Option<PlainRegistrationOffer> {
        return this.activeItems
            .filterIsInstance<PlainRegistrationOffer>()
            .firstOrNull()
            .toOption()
    }

    /**
     * Either field is null when the cart has no pending-add or no removed offer.
     */
    private fun toCartProductsPair(cart: ProductCart): CartDiff {
        return CartDiff(
            cart.pendingAddItems.filterIsInstance<PlainRegistrationOffer>().firstOrNull(),
            cart.removedProducts.filterIsInstance<PlainRegistrationOffer>().firstOrNull()
        )
    }

    /**
     * The Unit argument is ignored; each call reads the current replayed cart.
     */
    private fun cartOnRefreshBase(it: Unit): SingleSource<ProductCart> {
        return cartState.firstOrError()
    }

    /**
     * Same read as cartOnRefreshBase, used by selectedProducts.
     */
    private fun cartOnRefresh(it: Unit): SingleSource<ProductCart> {
        return cartState.firstOrError()
    }

    /**
     * Same read again, used by cartTotals.
     */
    private fun cartStateOnRefresh(it: Unit): SingleSource<ProductCart> {
        return cartState.firstOrError()
    }
}
