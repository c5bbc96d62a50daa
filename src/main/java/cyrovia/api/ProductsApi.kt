/*
 * Retrofit endpoint that posts a products request and emits the products reply once.
 */
package cyrovia.api

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

internal interface ProductsApi {
    @POST("cyrovia/products.json")
    fun getProducts(@Body request: ProductsRequest): Single<ProductsResponse>
}
