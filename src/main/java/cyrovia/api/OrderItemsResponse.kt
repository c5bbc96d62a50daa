/*
 * Reply to an add-items call: either a success body listing per-item results, or an error variant
 * extending the shared network error type.
 */
package cyrovia.api

import com.google.gson.annotations.SerializedName
import ru.zenvinex.cyrovia.data.network.model.order.OrderJson

sealed interface OrderItemsResponse : ru.zenvinex.common.network.NetworkResponse {

    sealed interface OrderItemsResponseBase : OrderItemsResponse, ru.zenvinex.common.network.NetworkResponse.Error

    class OrderItemsSuccess : OrderItemsResponse {
        @SerializedName("order_items")
        private lateinit var orderItems: List<OrderItemResult>

        /**
         * Each result is either the item alone or the item with an error code and optional
         * message. Gson cannot build an interface reflectively, so reading order_items needs an
         * adapter for this type.
         */
        sealed interface OrderItemResult {
            class OrderItemOnlyResult(private val orderItem: OrderJson.OrderItemJson) : OrderItemResult
            class ErrorOrderItemResult(
                private val error: String,
                private val message: String?,
                private val orderItem: OrderJson.OrderItemJson
            ) : OrderItemResult
        }
    }
}
