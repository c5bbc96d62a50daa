/*
 * Retrofit call posting a RemoveItemsRequest to remove_items.json and emitting one OrderResult.
 */
package cyrovia.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface RemoveItemsApi {

    @POST("cyrovia/order/remove_items.json")
    fun removeItems(
        @Body request: RemoveItemsRequest
    ): Single<OrderResult>
}
