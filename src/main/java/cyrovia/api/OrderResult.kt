/*
 * Response family for order calls: either a success carrying order_items read through Gson, or an
 * OrderResultError that is also an ErrorResponse. Each item result is either an OrderItemSuccess
 * wrapping the item JSON or an OrderItemError pairing an error string and optional message with
 * the item it concerns.
 */
package cyrovia.api

import com.google.gson.annotations.SerializedName
import ru.zenvinex.cyrovia.data.network.model.order.OrderJson
import ru.zenvinex.common.network.NetworkResponse
import ru.zenvinex.common.network.NetworkResponse.ErrorResponse

interface OrderResult : NetworkResponse {

    class OrderResultSuccess : OrderResult {

        @SerializedName("order_items")
        private lateinit var orderItems: List<OrderItemResult>

        sealed interface OrderItemResult {

            class OrderItemSuccess(private val orderItem: OrderJson.OrderItemJson) : OrderItemResult

            class OrderItemError(
                private val error: String,
                private val message: String?,
                private val orderItem: OrderJson.OrderItemJson
            ) : OrderItemResult
        }
    }

    interface OrderResultError : OrderResult, ErrorResponse
}
