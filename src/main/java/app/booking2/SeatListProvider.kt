/*
 * Loads the list of Product2 seats offered for one picking target.
 */
package app.booking2

import app.journey.PickingTarget
import app.journey.Product2
import io.reactivex.rxjava3.core.Single

interface SeatListProvider {
    fun getSeats(target: PickingTarget): Single<List<Product2>>
}
