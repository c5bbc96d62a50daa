/*
 * Retrofit endpoint that posts an order token and emits the order reply once.
 */
package cyrovia.api

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

internal interface OrderApi {
    @POST("cyrovia/order/get.json")
    fun getOrder(@Body request: OrderRequest): Single<OrderResponse>
}
