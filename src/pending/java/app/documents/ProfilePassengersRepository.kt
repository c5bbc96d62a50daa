package app.documents

import account.api.AccountApi2
import airline.api.AirlinesRepo
import qg.v_2
import ru.zenvinex.api.account.model.account_get.Passenger

class ProfilePassengersRepository(
  private val airlinesRepo: AirlinesRepo,
  private val accountDataSource: AccountApi2
) : ProfilePassengersApi {

  /**
   * Passes the token and passengers straight to the account data source, unchanged.
   */
  override fun updateProfilePassengers(token: String, passengers: List<Passenger>): v_2<List<Passenger>> {
    return accountDataSource.updateProfilePassengers(token, passengers)
  }

}
