/*
 * Declares a single Rx call that loads an Aircraft for a flight segment id and booking token.
 */
package app.booking2

import app.journey.Aircraft
import app.journey.FlightSegment
import io.reactivex.rxjava3.core.Single

interface BookingApi {
    fun fetchOrder(id: FlightSegment.Id, bookingToken: String): Single<Aircraft>
}
