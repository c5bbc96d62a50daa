/*
 * Combines the reserved offer, the available offer, the cart and whether all seats are chosen into
 * one cached ProductState stream. It also runs the cart actions. Each source is shared with
 * replay(1).refCount(), so the combined stream and confirmSeats read the same latest values.
 */
package app.seatselection.galvero

import cyrovia.RegistrationOffer.PlainRegistrationOffer
import app.booking2.SeatSelector
import app.di.network.SeatSelectionState
import app.option.Option
import app.option.toOption
import app.option.unwrapSome
import productstate.ProductState
import productstate.ProductState.Available as Step2Data
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.utils.mapOption
import ru.zenvinex.core.main.utils.zipOptions

internal class SeatSelectionGalveRoInteractorImpl(
    private val repo: SeatSelectionGalveRoRepo,
    private val seatCartGateway: SeatSelector,
    selectedSeatsInquiry: SeatSelectionState,
) : SeatSelectionGalveRoInteractor {
    /**
     * Each new subscriber first gets the last emitted value. The upstream stays connected while at
     * least one subscriber remains.
     */
    private val reservedProductState =
        repo.reservedProducts
            .replay(1)
            .refCount()
    private val availableProductState =
        repo.availableProducts()
            .replay(1)
            .refCount()
    private val cartState =
        repo.cartState()
            .replay(1)
            .refCount()
    private val allSeatsSelected = selectedSeatsInquiry.targetsMatch.replay(1).refCount()
    /**
     * Emits nothing until all four sources have emitted once. distinctUntilChanged drops a state
     * equal to the previous one.
     */
    private val step2Data: Observable<ProductState> =
        Observable
            .combineLatest(
                reservedProductState,
                availableProductState,
                cartState,
                allSeatsSelected,
                ::mapData,
            ).distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * Удаляет доступный продукт корзины и зарезервированный продукт
     * */
    private fun buildSelectionFlow() =
        Maybe
            .merge(
                cartState.firstElement().map(CartProductMapper).unwrapSome(),
                reservedProductState.firstElement().unwrapSome().map(::identity),
            ).flatMapCompletable(::removeSeatProduct)

    private fun mapData(
        reservedProduct: Option<PlainRegistrationOffer>,
        availableProduct: Option<PlainRegistrationOffer>,
        cart: GalveRoCart,
        allSeatsSelected: Boolean,
    ): ProductState =
        buildStep2Data(
            reservedProduct,
            availableProduct,
            cart,
            allSeatsSelected,
        )

    /**
     * True completes without touching the cart. False runs buildSelectionFlow, which uses
     * firstElement on the replayed streams to read their current values and removes each offer it
     * gets through the repository.
     */
    private fun completeOrBuild(allSeatsSelected: Boolean): CompletableSource = if (allSeatsSelected) Completable.complete() else buildSelectionFlow()

    private fun removeSeatProduct(product: PlainRegistrationOffer) = repo.removeProduct(product)

    /**
     * When the zipped result's value is null, UnavailableProduct is returned instead of an
     * Available state.
     */
    private fun buildStep2Data(
        reservedProduct: Option<PlainRegistrationOffer>,
        availableProduct: Option<PlainRegistrationOffer>,
        cart: GalveRoCart,
        allSeatsSelected: Boolean,
    ) = zipOptions(
        reservedProduct.mapOption { mapReservedSeats(cart, allSeatsSelected, it) },
        availableProduct.mapOption { mapAvailableSeats(cart, allSeatsSelected, it) },
    ).value
        ?: ProductState.UnavailableProduct

    private fun mapReservedSeats(
        cart: GalveRoCart,
        allSeatsSelected: Boolean,
        product: PlainRegistrationOffer,
    ): Step2Data {
        // Example: the cart's reserved id is 5 and product id is 5, which gives isSelected false
        // and hasChanged true. If the cart has no reserved offer, isSelected is true and
        // hasChanged is false.
        val notReservedProductMatch = product.id != cart.reservedProduct?.id
        return createSeatData(product, allSeatsSelected, buyProduct = notReservedProductMatch, availableProductChanged = !notReservedProductMatch)
    }

    private fun mapAvailableSeats(
        cart: GalveRoCart,
        allSeatsSelected: Boolean,
        product: PlainRegistrationOffer,
    ): Step2Data {
        // Both flags follow the id match. The same id as the cart's available offer sets both to
        // true; otherwise both are false, including when the cart has none.
        val productMatch = product.id == cart.availableProduct?.id
        return createSeatData(product, allSeatsSelected, buyProduct = productMatch, availableProductChanged = productMatch)
    }

    override fun observeStep2Data(): Observable<ProductState> = step2Data

    override fun addProduct(product: PlainRegistrationOffer): Completable = repo.addProduct(product)

    override fun removeProduct(product: PlainRegistrationOffer): Completable = repo.removeProduct(product)

    override fun resetCart() = seatCartGateway.clearSelection()

    /**
     * firstOrError takes the current flag and fails with NoSuchElementException if the stream
     * completes without a value.
     */
    override fun confirmSeats(): Completable = allSeatsSelected.firstOrError().flatMapCompletable(::completeOrBuild)

    private fun identity(it: PlainRegistrationOffer): PlainRegistrationOffer = it

    /**
     * Turns the cart into an Option of its available offer for buildSelectionFlow.
     */
    private object CartProductMapper : (GalveRoCart) -> Option<PlainRegistrationOffer> {
        override fun invoke(it: GalveRoCart): Option<PlainRegistrationOffer> = it.availableProduct.toOption()
    }
}

/**
 * Builds ProductState.Available, aliased here as Step2Data. isRequirementsMet always carries the
 * all-seats-selected flag.
 */
private fun createSeatData(
    product: PlainRegistrationOffer,
    allSeatsSelected: Boolean,
    buyProduct: Boolean,
    availableProductChanged: Boolean,
) = Step2Data(
    product,
    isSelected = buyProduct,
    hasChanged = availableProductChanged,
    isRequirementsMet = allSeatsSelected,
)
