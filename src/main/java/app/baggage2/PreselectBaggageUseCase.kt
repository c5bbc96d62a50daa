/*
 * Builds the baggage selector state for one fare record and trip, and preselects a default bag per
 * passenger while the booking is not reserved. Products, cart, reservation status and remembered
 * step-one selections are combined and regrouped per passenger. A passenger with no bag in the
 * cart gets the first sorted offer added once, and the key is saved so it is not added again.
 */
package app.baggage2

import app.baggage.additional.AdditionalBaggageRepository
import cyrovia.BaggageOffer
import app.booking.state.Booking
import app.booking.state.BookingState
import app.cart.ProductCart
import app.checkout.ExtraServicesHolder
import app.option.Option
import app.option.toOption
import baggage.sortBySortIndex
import booking.app.BookingEventStore
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import kotlinx.coroutines.rx3.rxObservable
import zeroselection.ZeroSelectionKey as PreselectKey
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.PassengerIndex
import selection.RalveNexParams as SearchParams
import strings.NullSafeStrings
import ui.baggage.BaggageProductsSelectorInfo

class PreselectBaggageUseCase(
    private val bookingEventReceiver: BookingEventStore,
    private val bookingRepo: ExtraServicesHolder,
    private val productsRepo: ProductCategoryRepository,
    private val cartRepository: CartRepository,
    private val step1AdditionalBaggageRepository: AdditionalBaggageRepository
) {
    // Falls back to the stored booking status when the event stream fails
    private val isBookingReserved: Observable<Boolean> = rxObservable {
        // Bridges the event flow into an Rx stream; only BookingState events pass the filter
        // below.
        bookingEventReceiver.events().collect { send(it) }
    }
        .ofType(BookingState::class.java)
        .map { it.status }
        .startWith(Observable.fromCallable {
            // Emitted before any event so subscribers get a status at once, with CREATED used when
            // no extras are stored.
            bookingRepo.getExtras()?.status ?: Booking.BookingStatus.CREATED
        })
        .map {
            // Reserved means a status ordered after FARE_FOUND, so FARE_FOUND itself counts as not
            // reserved.
            it > Booking.BookingStatus.FARE_FOUND
        }

    /**
     * Emits nothing until all four sources have emitted once, then recomputes on each emission
     * from any of them.
     */
    fun observePreselection(params: SearchParams): Observable<Option<BaggageProductsSelectorInfo>> =
        Observable.combineLatest(
            productsRepo.observeProducts(BaggageOffer::class.java),
            cartRepository.cartItemsFlow(),
            isBookingReserved,
            step1AdditionalBaggageRepository.observeBaggage()
        ) { productsWithStatus, cartItems, isBookingReserved, step1BaggagePreSelection ->
            val items = productsWithStatus.available
            val cart = cartItems.getOrNull()
            // An empty Option is emitted while products or cart are missing, and no cart changes
            // happen then.
            val preselectData = if (items != null && cart != null) {
                buildPreselection(params, items, cart, isBookingReserved, step1BaggagePreSelection)
            } else {
                null
            }
            preselectData.toOption()
        }

    private fun buildPreselection(
        params: SearchParams,
        baggageProducts: Collection<BaggageOffer>,
        cart: ProductCart,
        isReserved: Boolean,
        step1BaggagePreSelection: Set<PreselectKey>
    ): BaggageProductsSelectorInfo {

        // Only the keys of this grouping are used; each passenger's list is rebuilt below from the
        // full collection.
        val passengersMapped: MutableMap<PassengerIndex, MutableList<BaggageOffer>> = mutableMapOf()
        baggageProducts.forEach { product ->
            val productsForPassenger =
                passengersMapped.getOrPut(product.passengerIndex) { mutableListOf() }
            productsForPassenger += product
        }

        // Passengers with no offer matching this fare record and trip get an empty list and are
        // skipped below.
        val filtered = passengersMapped.mapValues { (passengerIndex, _) ->
            val productsForPassenger =
                filterProductsForPassenger(baggageProducts, params, passengerIndex)
            productsForPassenger.sortBySortIndex()
        }

        val preselection = mutableMapOf<PreselectKey, Boolean>()

        // Once reserved, the cart is left untouched and the preselection map stays empty.
        if (!isReserved) {
            filtered.forEach { (passenger, products) ->
                if (products.isEmpty()) return@forEach
                val selectedProduct = products.firstOrNull {
                    cart.activeItems.contains(it)
                }
                val key =
                    PreselectKey(params.recordIndex.value, params.tripIndex, passenger)
                val isSaved = step1BaggagePreSelection.contains(key)
                // Example: with sorted offers [A, B], neither in the cart and the key unsaved, A
                // is added, the key saved and the flag set false; with the key already saved,
                // nothing is added and the flag is true.
                if (selectedProduct == null) {
                    if (!isSaved) {
                        cart.addProduct(products.first())
                        step1AdditionalBaggageRepository.saveSelection(key)
                    }
                    preselection[key] = isSaved
                } else {
                    preselection[key] = false
                }
            }
        }

        return BaggageProductsSelectorInfo(filtered.values.flatten(), cart, preselection)
    }

    private fun filterProductsForPassenger(
        baggageProducts: Collection<BaggageOffer>,
        params: SearchParams,
        passengerIndex: PassengerIndex
    ): List<BaggageOffer> {
        return baggageProducts.filter {
            // The fare record id is compared null-tolerantly, and record, trip and passenger index
            // must all match.
            NullSafeStrings.compareNullSafe(it.fareRecordId, params.fareRecordId)
                    && it.recordIndex == params.recordIndex.value
                    && it.tripIndex == params.tripIndexOrNull
                    && it.passengerIndex == passengerIndex
        }
    }

}
