/*
 * Implements the AccountApi2 account calls over HTTP. Each method resolves a relative path through
 * baseUrlProvider, builds a request object carrying the auth token and passes it to
 * networkService. The reactive result then goes through handleStatusAndData, handleStatus or
 * mapToData before being mapped to domain values, and card lists are converted item by item with
 * the card mappers. The one piece of mutable state is the cached bonus-program variables Single,
 * which every caller of this instance shares until a request fails.
 */
package ru.zenvinex.api_impl.account

import account.json.AccountFeatures
import account.json.AccountFeaturesResponse
import account.api.AccountApi2
import cards.BankCardEntityMapper
import cards.BankCardMapper
import payment.card.BankCardJson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.BaseAccountRequest
import ru.zenvinex.api.account.model.BonusLogData
import ru.zenvinex.api.account.model.OrdersListJsonResponse
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.api.account.model.account_get.ProfileResponse
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.BaseRequestWithAuth
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.api.remote.models.bonus.VariablesJson
import ru.zenvinex.api.remote.models.bonus.stripCents
import ru.zenvinex.api_impl.account.model.CloseSubscriptionRequest
import ru.zenvinex.api_impl.account.model.GetBonusRequest
import ru.zenvinex.api_impl.account.model.OrdersListRequest
import ru.zenvinex.api_impl.account.model.ProfileUpdateRequest
import ru.zenvinex.api_impl.account.model.card.BankCardAddRequest
import ru.zenvinex.api_impl.account.model.card.BankCardDeleteRequest
import ru.zenvinex.api_impl.account.model.passengers.PassengersAllRequest
import ru.zenvinex.api_impl.account.model.passengers.PassengersUpdateRequest
import ru.zenvinex.api_impl.account.model.passengers.prepareForRequest
import ru.zenvinex.api_impl.tools.handleStatus
import ru.zenvinex.api_impl.tools.handleStatusAndData
import ru.zenvinex.api_impl.tools.mapToData
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.utils.AmountConverter
import hosts.BaseUrlProvider

/**
 * Paths are relative, and every method resolves its own through baseUrlProvider.provideUrl each
 * time it is called.
 */
private const val ACCOUNT_CARDS_DELETE_URL = "account/cards/delete.json"
private const val ACCOUNT_CARDS_ADD_URL = "account/cards/add.json"
private const val PROFILE_GET_URL = "profile/get.json"
private const val ACCOUNT_BONUS_GET_URL = "v4/account/bonus/get.json"
private const val ACCOUNT_BONUS_LOG_URL = "v4/account/bonus/log/page.json"
private const val ACCOUNT_BONUS_VARIABLES_URL = "v4/account/bonus/get_variables.json"
private const val PROFILE_UPDATE_URL = "profile/update.json"
private const val PASSENGERS_ALL_URL = "account/passengers/all.json"
private const val PASSANGERS_UPDATE_URL = "account/passengers/update.json"
private const val PRODUCTS_ALL_URL = "account/products/all.json"
private const val SUBSCRIPTIONS_CLOSE_URL = "account/subscriptions/close.json"
private const val ORDERS_LIST_URL = "v4/account/orders/page.json"
private const val GET_ACCOUNT_FEATURES = "account/features/get.json"

/**
 * Requests go out through networkService, an AccountApi, while the class serves its callers as
 * AccountApi2.
 */
internal class AccountDataSourceImpl(
    private val networkService: AccountApi,
    private val baseUrlProvider: BaseUrlProvider,
    private val profileResponseToRequestMapper: ProfileResponseToRequestMapper,
) : AccountApi2 {

    override fun removeBankCard(authToken: String, id: String): Single<List<BankCardJson>> {
        val url = baseUrlProvider.provideUrl(ACCOUNT_CARDS_DELETE_URL)
        val request = BankCardDeleteRequest(
            authToken = authToken,
            cardToken = id
        )
        // The id is sent as cardToken. A null data field makes the !! throw inside map, which
        // RxJava delivers as an error of the Single; otherwise each returned card is converted
        // with a fresh BankCardMapper.
        return networkService.removeBankCard(url, request)
            .handleStatusAndData()
            .map { cardsResponse ->
                cardsResponse.data!!.cards.map { BankCardMapper()(it) }
            }
    }

    override fun addBankCard(authToken: String, card: BankCardJson): Single<List<BankCardJson>> {
        val url = baseUrlProvider.provideUrl(ACCOUNT_CARDS_ADD_URL)
        // BankCardEntityMapper turns the JSON card into the request entity, and the Single yields
        // the card list from the response, converted back with BankCardMapper.
        val request = BankCardAddRequest(
            authToken = authToken,
            cardData = BankCardEntityMapper()(card)
        )
        return networkService.addBankCard(url, request)
            .handleStatusAndData()
            .map { cardsResponse ->
                cardsResponse.data!!.cards.map { BankCardMapper()(it) }
            }
    }

    override fun getProfile(authToken: String): Single<ProfileResponse> {
        val url = baseUrlProvider.provideUrl(PROFILE_GET_URL)
        // data?.profile!! fails the Single with a NullPointerException when either the data or the
        // profile inside it is null.
        return networkService.getProfile(
            url = url,
            request = BaseRequestWithAuth(authToken)
        )
            .handleStatusAndData()
            .map { response -> response.data?.profile!! }
    }

    override fun getBonus(authToken: String): Single<Bonus> {
        val url = baseUrlProvider.provideUrl(ACCOUNT_BONUS_GET_URL)
        // Both data and bonus must be non-null, and the bonus is passed through stripCents before
        // it is emitted.
        return networkService.getBonus(
            url = url,
            request = BaseRequestWithAuth(authToken)
        ).handleStatusAndData()
            .map { response -> response.data!!.bonus!!.stripCents() }
    }

    override fun getBonusLogs(authToken: String, offset: Int, limit: Int): Single<BonusLogData> {
        // Arguments are positional: limit goes before offset here, the reverse of this method's
        // parameter order.
        val request = GetBonusRequest(authToken, limit, offset)
        val url = baseUrlProvider.provideUrl(ACCOUNT_BONUS_LOG_URL)
        return networkService.getBonusLogs(url, request)
            .mapToData()
            .map { it.stripBonusLogCents() }
    }

    /**
     * Null before the first call and again after a failed request. cache() makes every subscriber
     * share one upstream subscription, so the request starts on the first subscription and its
     * value is replayed afterwards. doOnError sits before cache(), so the reset happens when the
     * request itself fails.
     */
    private var cachedVariables: Single<VariablesJson>? = null

    // The result is cached; a failed request clears the cache so the next call retries.
    override fun getBonusProgramVariables(): Single<VariablesJson> =
        cachedVariables ?: baseUrlProvider.provideUrl(ACCOUNT_BONUS_VARIABLES_URL).let { url ->
            networkService.getBonusProgramVariables(
                url = url,
                request = BaseAccountRequest()
            )
                .mapToData()
                .map { it.stripCents() }
                .doOnError { cachedVariables = null }
                .cache()
                .also { cachedVariables = it }
        }

    /**
     * ignoreElement drops the response body, so the Completable only completes or errors.
     */
    override fun updateProfile(authToken: String, profile: ProfileResponse): Completable =
        baseUrlProvider.provideUrl(PROFILE_UPDATE_URL).let { url ->
            networkService.updateProfile(
                url = url,
                request = ProfileUpdateRequest(
                    authToken = authToken,
                    profile = profileResponseToRequestMapper(profile)
                )
            )
                .handleStatus()
                .ignoreElement()
        }

    /**
     * Unlike the !! lookups elsewhere, a null data field or passenger list yields an empty list
     * instead of an error.
     */
    override fun getPassengers(authToken: String): Single<List<Passenger>> =
        networkService.getPassengers(
            url = baseUrlProvider.provideUrl(PASSENGERS_ALL_URL),
            request = PassengersAllRequest(authToken)
        )
            .handleStatus()
            .map { it.data?.passengers ?: listOf() }

    /**
     * prepareForRequest reshapes the passengers before sending, and the result is the passenger
     * list from the response, or empty when it carries none.
     */
    override fun updateProfilePassengers(
        authToken: String,
        passengers: List<Passenger>
    ): Single<List<Passenger>> =
        networkService.updateProfilePassengers(
            url = baseUrlProvider.provideUrl(PASSANGERS_UPDATE_URL),
            request = PassengersUpdateRequest(
                authToken,
                passengers.prepareForRequest()
            )
        )
            .handleStatus()
            .map { it.data?.passengers ?: listOf() }

    /**
     * Products are read through data!!, so a response without data fails the Single.
     */
    override fun getSubscription(authToken: String): Single<List<Product>> {
        val url = baseUrlProvider.provideUrl(PRODUCTS_ALL_URL)
        return networkService.getSubscription(
            url = url,
            request = BaseRequestWithAuth(authToken)
        )
            .handleStatusAndData()
            .map { response -> response.data!!.products }
    }

    /**
     * ignoreElement discards the response, leaving only completion or error.
     */
    override fun closeSubscription(authToken: String, subscriptionToken: String): Completable {
        val url = baseUrlProvider.provideUrl(SUBSCRIPTIONS_CLOSE_URL)
        return networkService.closeSubscription(
            url = url,
            request = CloseSubscriptionRequest(
                authToken = authToken,
                token = subscriptionToken
            )
        )
            .handleStatus()
            .ignoreElement()
    }

    override fun getOrderListData(
        authToken: String,
        pageSize: Int,
        category: OrderCategory,
        nextPageToken: String?
    ): Observable<OrdersListJsonResponse> {
        val url = baseUrlProvider.provideUrl(ORDERS_LIST_URL)
        // For example, a first request with nextPageToken null or "" sends category.key, while a
        // later request with a non-blank token sends a null key together with the token.
        return networkService.getOrderList(
            url,
            OrdersListRequest(
                authToken,
                pageSize,
                getCategoryRequestKey(category, nextPageToken),
                nextPageToken
            )
        )
            .handleStatus()
            .map { response ->
                val receivedResponse = response.data!!
                // The returned page carries the category this method was called with, whatever the
                // response held in that field.
                receivedResponse.copy(category = category)
            }
    }

    override fun getFeatures(authToken: String): Single<AccountFeatures> {
        val url = baseUrlProvider.provideUrl(GET_ACCOUNT_FEATURES)

        // No status step is applied here, and the response is mapped straight to its features
        // field.
        return networkService.getFeatures(
            url = url,
            request = BaseRequestWithAuth(authToken)
        )
            .map { response: AccountFeaturesResponse ->
                response.features
            }
    }

    // The category key is sent only when there is no next page token.
    private fun getCategoryRequestKey(category: OrderCategory, nextPageToken: String?) =
        if (nextPageToken.isNullOrBlank()) category.key else null

    /**
     * Each log entry is changed in place, with both amounts passed through
     * AmountConverter.convert, and those same objects go into the copied BonusLogData. A null logs
     * list stays null.
     */
    private fun BonusLogData.stripBonusLogCents(): BonusLogData {
        return copy(logs = logs?.map { log ->
            log.changeAmount = AmountConverter.convert(log.changeAmount)
            log.orderAmount = AmountConverter.convert(log.orderAmount)
            log
        })
    }
}
