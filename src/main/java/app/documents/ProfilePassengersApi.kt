/*
 * Declares the update of a profile's passenger list, keyed by a token and answered as a Single.
 */
package app.documents

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.account_get.Passenger

interface ProfilePassengersApi {
  fun updateProfilePassengers(token: String, passengers: List<Passenger>): Single<List<Passenger>>
}
