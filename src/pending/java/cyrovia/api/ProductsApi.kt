package cyrovia.api

import app.annotations.a_2
import app.annotations.o_2
import qg.v_2

internal interface ProductsApi {
    /**
     * Path is relative, with no leading slash.
     */
    @o_2("cyrovia/products.json")
    fun getProducts(@a_2 request: ProductsRequest): v_2<ProductsResponse>
}
