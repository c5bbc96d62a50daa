/*
 * Reply to the products call: either a body with product offers or a network error variant.
 * Reading products before it is set throws, because it is lateinit.
 */
package cyrovia.api

import com.google.gson.annotations.SerializedName
import ru.zenvinex.cyrovia.data.network.model.product.ProductOfferJson

sealed interface ProductsResponse : ru.zenvinex.common.network.NetworkResponse {

    sealed interface ProductsResponseBase : ProductsResponse, ru.zenvinex.common.network.NetworkResponse.Error

    class ProductsResponseBody : ProductsResponse {
        @SerializedName("products")
        lateinit var products: List<ProductOfferJson>
            private set
    }
}
