package app.documents

import qg.v_2
import ru.zenvinex.api.account.model.account_get.Passenger

interface ProfilePassengersApi {
  /**
   * Sends the passengers with the token and emits the resulting passenger list.
   */
  fun updateProfilePassengers(token: String, passengers: List<Passenger>): v_2<List<Passenger>>
}
