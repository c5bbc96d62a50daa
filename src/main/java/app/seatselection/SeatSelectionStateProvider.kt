/*
 * Combines cart contents, available seat products and resolved fares into one stream of
 * SeatSelectionState. Fares load only after a qualifying booking request succeeds. Loading and
 * no-seat cases are decided before the grouped cart, grouped products and fares are combined into
 * a selection state.
 */
package app.seatselection

import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.cart.ProductCart
import app.checkout.TicketStateHolder
import cyrovia.SeatSelection
import booking.app.BookingEventStore
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import data.state.Result
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx3.rxObservable
import search.params.SearchVariantBase

internal class SeatSelectionStateProvider(
    aviaFaresRepository: TicketStateHolder,
    cartRepository: CartRepository,
    productsRepository: ProductCategoryRepository,
    bookingEventReceiver: BookingEventStore,
    bookingRequestStateStore: BookingRequestTracker
) {

    /**
     * Emits at most once. The first succeeded request of a listed type triggers one read of the
     * resolved fares. If that read returns null, the Maybe completes empty and combineLatest never
     * emits.
     */
    private val faresState =
        rxObservable<SearchVariantBase> {
            bookingEventReceiver.flow
                .onSubscription {
                    // Each subscriber first receives the current request state, if any.
                    bookingRequestStateStore.getState()?.let { emit(it) }
                }
                .collect { send(it) }
        }.map {
            it is BookingRequestState.Succeeded && it.requestType in arrayOf(
                BookingRequestType.SEARCH_FARE,
                BookingRequestType.RESERVE_SEATS,
                BookingRequestType.LOAD
            )
        }
            .filter { it }.take(1L)
            .flatMapMaybe { Maybe.fromCallable { aviaFaresRepository.getTicketState()?.getResolvedFares() } }

    /**
     * Kotlin's ofType checks only the erased Result class, not its ProductCart argument.
     */
    private val cartState: Observable<Result<ProductCart>> =
        cartRepository.cartItemsFlow()
            .ofType<Result<ProductCart>>()

    private val availableSeatProducts: Observable<ProductCollection<SeatSelection>> =
        productsRepository.observeProducts(SeatSelection::class.java)

    /**
     * replay(1).refCount() shares one upstream subscription, hands each new subscriber the latest
     * state, and disconnects after the last one leaves.
     */
    val seatSelectionState: Observable<SeatSelectionState> =
        Observable.combineLatest(cartState, availableSeatProducts, faresState) { cartResult, seatsProducts, faresMap ->
            when {
                // This branch is checked first, so an idle cart shows Loading even when products
                // are NoProductCollection.
                cartResult is Result.Idle || seatsProducts is ProductCollection.EmptyProductCollection
                -> SeatSelectionState.Loading
                cartResult is Result.Empty || seatsProducts is ProductCollection.NoProductCollection
                -> SeatSelectionState.NoSeats
                else -> {
                    val groupedProductsByKey =
                        groupCartByProductKey(cartResult.value!!)
                    val seatsProductsMap =
                        groupProductsOptional(seatsProducts.all!!)
                    createSelectionState(
                        selectedProducts = groupedProductsByKey,
                        availableProductsOptional = seatsProductsMap,
                        selectedTariffs = faresMap!!
                    )
                }
            }
        }.replay(1).refCount()
}
