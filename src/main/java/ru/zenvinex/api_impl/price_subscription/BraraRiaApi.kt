/*
 * Declares the Retrofit POST endpoints for adding, deleting and listing BraraRia entries, with the
 * address supplied on each call through @Url instead of being fixed in the annotation. Each body
 * is wrapped in BraraRia.BaseRequest, and each reply arrives as a Single of BraraRia.BaseResponse.
 */
package ru.zenvinex.api_impl.price_subscription

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import ru.zenvinex.api.account.model.price_subscription.BraraRia
import ru.zenvinex.api_impl.price_subscription.model.CreateAllPriceSubscriptionsRequest

interface BraraRiaApi {
    @POST
    fun addBraraRia(
        @Url url: String,
        @Body request: BraraRia.BaseRequest<BraraRia.AddRequest>
    ): Single<BraraRia.BaseResponse<BraraRia.AddResponse>>

    /**
     * Only delete and get-all set an explicit JSON Content-Type header; add relies on the
     * converter's default.
     */
    @Headers(
        "Content-Type: application/json; charset=utf-8"
    )
    @POST
    fun deleteBraraRia(
        @Url url: String,
        @Body request: BraraRia.BaseRequest<BraraRia.DeleteRequest>
    ): Single<BraraRia.BaseResponse<Any>>

    @Headers(
        "Content-Type: application/json; charset=utf-8"
    )
    @POST
    fun getAllBraraRia(
        @Url url: String,
        @Body request: BraraRia.BaseRequest<CreateAllPriceSubscriptionsRequest>
    ): Single<BraraRia.BaseResponse<BraraRia.GetAllResponse>>
}
