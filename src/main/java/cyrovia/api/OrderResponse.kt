/*
 * Reply to the order fetch: either a body holding the order, or an error variant of the network
 * error type.
 */
package cyrovia.api

import ru.zenvinex.cyrovia.data.network.model.order.OrderJson

sealed interface OrderResponse : ru.zenvinex.common.network.NetworkResponse {

    sealed interface OrderResponseBase : OrderResponse, ru.zenvinex.common.network.NetworkResponse.Error

    class OrderResponseBody(
        val order: OrderJson
    ) : OrderResponse
}
