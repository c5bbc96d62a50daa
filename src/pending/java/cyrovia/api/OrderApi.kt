package cyrovia.api

import app.annotations.a_2
import app.annotations.o_2
import qg.v_2

internal interface OrderApi {
    /**
     * Path is relative, with no leading slash.
     */
    @o_2("cyrovia/order/get.json")
    fun getOrder(@a_2 request: OrderRequest): v_2<OrderResponse>
}
