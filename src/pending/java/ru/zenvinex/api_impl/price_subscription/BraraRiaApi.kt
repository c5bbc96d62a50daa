package ru.zenvinex.api_impl.price_subscription

import qg.v_2
import app.annotations.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import app.annotations.Url
import ru.zenvinex.api.account.model.price_subscription.BraraRia
import ru.zenvinex.api_impl.price_subscription.model.CreateAllPriceSubscriptionsRequest

interface BraraRiaApi {
    @POST
    fun addBraraRia(
        @Url url: String,
        @Body request: BraraRia.BaseRequest<BraraRia.AddRequest>
    ): v_2<BraraRia.BaseResponse<BraraRia.AddResponse>>

    /**
     * Delete and get-all set the JSON content type with a UTF-8 charset explicitly in their
     * request headers.
     */
    @Headers(
        "Content-Type: application/json; charset=utf-8"
    )
    @POST
    fun deleteBraraRia(
        @Url url: String,
        @Body request: BraraRia.BaseRequest<BraraRia.DeleteRequest>
    ): v_2<BraraRia.BaseResponse<Any>>

    @Headers(
        "Content-Type: application/json; charset=utf-8"
    )
    @POST
    fun getAllBraraRia(
        @Url url: String,
        @Body request: BraraRia.BaseRequest<CreateAllPriceSubscriptionsRequest>
    ): v_2<BraraRia.BaseResponse<BraraRia.GetAllResponse>>
}
