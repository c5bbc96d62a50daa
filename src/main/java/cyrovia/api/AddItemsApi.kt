/*
 * Retrofit call posting an OrderItemsRequest body and emitting a single OrderItemsResponse.
 */
package cyrovia.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AddItemsApi {

    @POST("cyrovia/order/add_items.json")
    fun addItems(@Body request: OrderItemsRequest): Single<OrderItemsResponse>
}
