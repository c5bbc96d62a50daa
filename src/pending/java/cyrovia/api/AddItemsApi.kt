package cyrovia.api

import qg.v_2

interface AddItemsApi {

    /**
     * Errors arrive as OrderItemsResponseError subtypes of the same response type, such as
     * OrderFrozenError.
     */
    @bp.o_2("cyrovia/order/add_items.json")
    fun addItems(@bp.a_2 request: OrderItemsRequest): v_2<OrderItemsResponse>
}
