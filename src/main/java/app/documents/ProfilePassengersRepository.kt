/*
 * Implements the profile passenger update by passing the token and list straight to the account
 * data source and returning its Single unchanged.
 */
package app.documents

import account.api.AccountApi2
import airline.api.AirlinesRepo
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.account_get.Passenger

class ProfilePassengersRepository(
  private val airlinesRepo: AirlinesRepo,
  private val accountDataSource: AccountApi2
) : ProfilePassengersApi {

  override fun updateProfilePassengers(token: String, passengers: List<Passenger>): Single<List<Passenger>> {
    return accountDataSource.updateProfilePassengers(token, passengers)
  }

}
