package account.api

import account.json.AccountFeatures
import payment.card.BankCardJson
import qg.b_2
import qg.o_2
import qg.v_2
import ru.zenvinex.api.account.model.BonusLogData
import ru.zenvinex.api.account.model.OrdersListJsonResponse
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.api.account.model.account_get.ProfileResponse
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.api.remote.models.bonus.VariablesJson
import ru.zenvinex.core.main.model.OrderCategory

/**
 * Every call except getBonusProgramVariables takes authToken as its first argument.
 */
interface AccountApi2 {

    fun updateProfile(authToken: String, profile: ProfileResponse): b_2

    fun getProfile(authToken: String): v_2<ProfileResponse>

    fun getPassengers(authToken: String): v_2<List<Passenger>>

    fun updateProfilePassengers(authToken: String, passengers: List<Passenger>): v_2<List<Passenger>>

    fun getFeatures(authToken: String): v_2<AccountFeatures>

    /**
     * Orders page by a nullable nextPageToken, while getBonusLogs pages by offset and limit.
     */
    fun getOrderListData(authToken: String, pageSize: Int, category: OrderCategory, nextPageToken: String?): o_2<OrdersListJsonResponse>

    fun closeSubscription(authToken: String, subscriptionToken: String): b_2

    fun getSubscription(authToken: String): v_2<List<Product>>

    /**
     * Both card calls return a list of BankCardJson, not only the card added or removed.
     */
    fun addBankCard(authToken: String, card: BankCardJson): v_2<List<BankCardJson>>

    fun removeBankCard(authToken: String, id: String): v_2<List<BankCardJson>>

    fun getBonus(authToken: String): v_2<Bonus>

    fun getBonusProgramVariables(): v_2<VariablesJson>

    fun getBonusLogs(authToken: String, offset: Int, limit: Int): v_2<BonusLogData>
}
