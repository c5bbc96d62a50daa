/*
 * Abstracts fetching the railway passengers as one Single list.
 */
package app.booking.sources

import app.passenger.railway.RailwayPassenger
import io.reactivex.rxjava3.core.Single

interface PassengerSource {

    fun getPassengers(): Single<List<RailwayPassenger>>
}
