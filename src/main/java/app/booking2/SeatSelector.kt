/*
 * Tracks chosen seats per picking target as an observable map, with completables that select,
 * deselect or clear them.
 */
package app.booking2

import app.journey.PickingTarget
import app.journey.Product2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable as Observable3

interface SeatSelector {

    val selectedSeats: Observable3<out Map<PickingTarget, Product2>>

    fun selectSeat(target: PickingTarget, seat: Product2): Completable

    fun deselectSeat(target: PickingTarget): Completable

    fun clearSelection(): Completable
}
