/*
 * Declares Retrofit endpoints for the ancillary-order backend, each a POST whose @Url argument
 * replaces any base path, so every call needs the complete address. Each call returns an RxJava
 * Single that emits the parsed response once or fails with an error. Most requests take typed
 * bodies, but removeItems and clickToBuy take a raw RequestBody that the caller serialises itself.
 */
package ancillary.mapper

import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import ru.zenvinex.feature_cyrovia.data.network.model.AncillaryOrderItemsJsonResponse
import ru.zenvinex.feature_cyrovia.data.network.model.AncillaryOrderJsonResponse
import ru.zenvinex.feature_cyrovia.data.network.model.AncillaryOrderListJsonResponse
import ru.zenvinex.feature_cyrovia.data.network.model.AncillaryPaymentJsonResponse
import ru.zenvinex.feature_cyrovia.data.network.model.AncillaryProductsJsonResponse
import ru.zenvinex.feature_cyrovia.data.network.model.CreateOrderRequest
import ru.zenvinex.feature_cyrovia.data.network.model.GetGroupsJsonResponse
import ru.zenvinex.feature_cyrovia.data.network.model.GetGroupsRequest
import ru.zenvinex.feature_cyrovia.data.network.model.GetOrderListRequest
import ru.zenvinex.feature_cyrovia.data.network.model.GetOrderRequest
import ru.zenvinex.feature_cyrovia.data.network.model.GetProductsRequest

/**
 * The ancillary-orders host ("cyrovia/…"); AncillaryRepositoryImpl builds each URL from the host's
 * base.
 */
interface CyroviaApi {

    /**
     * This shares its response type with getOrder, so creating and fetching an order parse into
     * one model.
     */
    @POST
    fun createOrder(@Url url: String, @Body req: CreateOrderRequest): Single<AncillaryOrderJsonResponse>

    @POST
    fun getAvailableGroups(@Url url: String, @Body req: GetGroupsRequest): Single<GetGroupsJsonResponse>

    @POST
    fun getProducts(@Url url: String, @Body req: GetProductsRequest): Single<AncillaryProductsJsonResponse>

    @POST
    fun getOrder(@Url url: String, @Body req: GetOrderRequest): Single<AncillaryOrderJsonResponse>

    /**
     * With a raw RequestBody the caller chooses the content type and encoding, because Retrofit
     * sends the body unchanged.
     */
    @POST
    fun removeItems(@Url url: String, @Body req: RequestBody): Single<AncillaryOrderItemsJsonResponse>

    @POST
    fun clickToBuy(@Url url: String, @Body req: RequestBody): Single<AncillaryPaymentJsonResponse>

    /**
     * The list response type is separate from the single-order response that getOrder and
     * createOrder use.
     */
    @POST
    fun getOrders(@Url url: String, @Body req: GetOrderListRequest): Single<AncillaryOrderListJsonResponse>
}
