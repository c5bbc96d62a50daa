/*
 * Derives seat-selection values and flags from the cart's selected-seat stream. Each property maps
 * that stream through a small function object that returns the seat values, an exact key match
 * against the targets, or a change against an initial snapshot.
 */
package app.di.network

import app.cart2.CartStore
import app.journey.PickingTarget
import app.journey.Product2 as Product
import app.drarevan.picking.SeatSelectionStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single

class SeatSelectionState(
    private val store: CartStore,
    targetsStore: SeatSelectionStore,
) {
    /**
     * Counts targets, which are the map keys, not seats, so an empty grouping gives 0.
     */
    val seatCount: Single<Int> = store.getSeatsGroupedByTarget().map { it.countSeats() }

    val seatValues: Observable<Collection<Product>> =
        store.selectedSeats.map(SeatValuesSelector)

    /**
     * Only the first targets value is used, so later selections are compared against that fixed
     * set.
     */
    val targetsMatch: Observable<Boolean> = targetsStore.targets.flatMapObservable { observeSeatsMatch(it) }

    val initialSeatsChanged: Observable<Boolean> = store.getSeatsByTarget().flatMapObservable { initialSeats ->
        store.selectedSeats.map(SeatsEqualityPredicate(initialSeats))
    }

    private fun Map<PickingTarget, *>.countSeats(): Int = this.keys.size

    private fun observeSeatsMatch(targets: List<PickingTarget>): ObservableSource<Boolean> =
        store.selectedSeats.map(SelectedKeysPredicate(targets.toSet()))

    private object SeatValuesSelector : (Map<PickingTarget, Product>) -> Collection<Product> {
        override fun invoke(seats: Map<PickingTarget, Product>): Collection<Product> =
            seats.values
    }

    private class SelectedKeysPredicate(
        private val keys: Set<PickingTarget>,
    ) : (Map<PickingTarget, Product>) -> Boolean {
        override fun invoke(selectedSeats: Map<PickingTarget, Product>): Boolean =
            selectedSeats.keys == keys
    }

    // True when the current selection differs from the initial seats.
    private class SeatsEqualityPredicate(
        private val expected: Map<PickingTarget, Product>,
    ) : (Map<PickingTarget, Product>) -> Boolean {
        override fun invoke(selectedSeats: Map<PickingTarget, Product>): Boolean {
            if (expected.size != selectedSeats.size) return true
            // Sizes match at this point, so an empty selection means both maps are empty and
            // nothing changed.
            if (selectedSeats.isEmpty()) return false

            // For example, expected {A:x} and selected {B:x} have equal size, but expected[B] is
            // null, so the products differ and the result is true.
            return selectedSeats.any { (target, seat) ->
                val expectedSeat = expected[target]
                expectedSeat?.product != seat.product
            }
        }
    }

}
