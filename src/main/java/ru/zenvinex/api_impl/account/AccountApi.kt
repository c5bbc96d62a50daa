/*
 * Retrofit declares the account endpoints. Each one is a POST whose address comes whole from the
 * url argument rather than from a base-relative path, and the request object goes as the body.
 * Most answers are a DataResponse around one of the account data classes. updateProfile and
 * closeSubscription get a bare ApiResponse, and getFeatures gets its own response type.
 * getOrderList returns an Observable and every other call a Single.
 */
package ru.zenvinex.api_impl.account

import account.json.AccountFeaturesResponse
import app.response.ApiResponse
import app.response.DataResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import ru.zenvinex.api.account.model.BaseAccountRequest
import ru.zenvinex.api.account.model.BonusLogData
import ru.zenvinex.api.account.model.OrdersListJsonResponse
import ru.zenvinex.api.remote.models.BaseRequestWithAuth
import ru.zenvinex.api.remote.models.bonus.VariablesJson
import ru.zenvinex.api_impl.account.model.BonusData
import ru.zenvinex.api_impl.account.model.CardsData
import ru.zenvinex.api_impl.account.model.CloseSubscriptionRequest
import ru.zenvinex.api_impl.account.model.GetBonusRequest
import ru.zenvinex.api_impl.account.model.OrdersListRequest
import ru.zenvinex.api_impl.account.model.PassengersData
import ru.zenvinex.api_impl.account.model.ProductsData
import ru.zenvinex.api_impl.account.model.ProfileData
import ru.zenvinex.api_impl.account.model.ProfileUpdateRequest
import ru.zenvinex.api_impl.account.model.card.BankCardAddRequest
import ru.zenvinex.api_impl.account.model.card.BankCardDeleteRequest
import ru.zenvinex.api_impl.account.model.passengers.PassengersAllRequest
import ru.zenvinex.api_impl.account.model.passengers.PassengersUpdateRequest

/**
 * The account calls of the main API; AccountDataSourceImpl passes each the complete URL.
 */
interface AccountApi {

    /**
     * Names the saved card to remove only by its cardToken, beside the user's authToken.
     */
    @POST
    fun removeBankCard(@Url url: String, @Body request: BankCardDeleteRequest): Single<DataResponse<CardsData>>

    /**
     * The card goes whole as a BankCardEntity inside the request.
     */
    @POST
    fun addBankCard(@Url url: String, @Body request: BankCardAddRequest): Single<DataResponse<CardsData>>

    /**
     * getProfile, getBonus, getSubscription and getFeatures send only the user's token.
     */
    @POST
    fun getProfile(@Url url: String, @Body request: BaseRequestWithAuth): Single<DataResponse<ProfileData>>

    @POST
    fun getBonus(@Url url: String, @Body request: BaseRequestWithAuth): Single<DataResponse<BonusData>>

    /**
     * One page per call: GetBonusRequest asks for limit entries starting at offset, so paging
     * means raising offset.
     */
    @POST
    fun getBonusLogs(@Url url: String, @Body request: GetBonusRequest): Single<DataResponse<BonusLogData>>

    @POST
    fun getBonusProgramVariables(@Url url: String, @Body request: BaseAccountRequest): Single<DataResponse<VariablesJson>>

    @POST
    fun updateProfile(@Url url: String, @Body request: ProfileUpdateRequest): Single<ApiResponse>

    @POST
    fun getPassengers(@Url url: String, @Body request: PassengersAllRequest): Single<DataResponse<PassengersData>>

    /**
     * The request carries the whole passenger list as it is to be stored, not a single change.
     */
    @POST
    fun updateProfilePassengers(@Url url: String, @Body request: PassengersUpdateRequest): Single<DataResponse<PassengersData>>

    @POST
    fun getSubscription(@Url url: String, @Body request: BaseRequestWithAuth): Single<DataResponse<ProductsData>>

    /**
     * Names the subscription by its own token, next to the user's authToken.
     */
    @POST
    fun closeSubscription(@Url url: String, @Body request: CloseSubscriptionRequest): Single<ApiResponse>

    /**
     * Paged by token: the first request gives the category, and later ones give the nextPageToken
     * from the previous reply.
     */
    @POST
    fun getOrderList(@Url url: String, @Body request: OrdersListRequest): Observable<DataResponse<OrdersListJsonResponse>>

    @POST
    fun getFeatures(@Url url: String, @Body request: BaseRequestWithAuth): Single<AccountFeaturesResponse>
}
