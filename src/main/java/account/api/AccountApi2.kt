/*
 * Declares the reactive account operations: profile and passenger read and update, feature flags,
 * paged order lists, subscriptions, bank cards and bonus data. Every call except
 * getBonusProgramVariables takes an auth token first. Single-value results come as Single and
 * value-less writes as Completable, and only the order list is an Observable.
 */
package account.api

import account.json.AccountFeatures
import payment.card.BankCardJson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.BonusLogData
import ru.zenvinex.api.account.model.OrdersListJsonResponse
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.api.account.model.account_get.ProfileResponse
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.api.remote.models.bonus.VariablesJson
import ru.zenvinex.core.main.model.OrderCategory

interface AccountApi2 {

    fun updateProfile(authToken: String, profile: ProfileResponse): Completable

    fun getProfile(authToken: String): Single<ProfileResponse>

    fun getPassengers(authToken: String): Single<List<Passenger>>

    fun updateProfilePassengers(authToken: String, passengers: List<Passenger>): Single<List<Passenger>>

    fun getFeatures(authToken: String): Single<AccountFeatures>

    /**
     * nextPageToken is nullable, so a request can be made without one, while pageSize and category
     * are always required.
     */
    fun getOrderListData(authToken: String, pageSize: Int, category: OrderCategory, nextPageToken: String?): Observable<OrdersListJsonResponse>

    fun closeSubscription(authToken: String, subscriptionToken: String): Completable

    fun getSubscription(authToken: String): Single<List<Product>>

    /**
     * Adding and removing a card both resolve to a list of cards rather than to the single card
     * affected.
     */
    fun addBankCard(authToken: String, card: BankCardJson): Single<List<BankCardJson>>

    fun removeBankCard(authToken: String, id: String): Single<List<BankCardJson>>

    fun getBonus(authToken: String): Single<Bonus>

    fun getBonusProgramVariables(): Single<VariablesJson>

    fun getBonusLogs(authToken: String, offset: Int, limit: Int): Single<BonusLogData>
}
