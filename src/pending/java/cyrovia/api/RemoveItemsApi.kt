package cyrovia.api

import qg.v_2

interface RemoveItemsApi {

    /**
     * Returns OrderResult: per-item results on success, otherwise an OrderResultError.
     */
    @bp.o_2("cyrovia/order/remove_items.json")
    fun removeItems(
        @bp.a_2 request: RemoveItemsRequest
    ): v_2<OrderResult>
}
