/*
 * Error response for the orderFrozen type that can stand in for an order-result, order-items or
 * products response. With message fixed at null, equals reduces to a type check and hashCode is
 * always 0. toString prints OrderFrozen without the Error suffix.
 */
package cyrovia.api

import cyrovia.api.OrderItemsResponse.OrderItemsResponseBase as OrderItemsResponseError
import cyrovia.api.OrderResult.OrderResultError
import ru.zenvinex.common.network.NetworkResponse.ErrorResponse

class OrderFrozenError: ErrorResponse, OrderResultError, OrderItemsResponseError,
    ProductsResponse.ProductsResponseBase {

    override val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderFrozenError) return false

        return this.message == other.message
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun toString(): String = "OrderFrozen(message=$message)"

    companion object {
        const val TYPE_FIELD_VALUE = "orderFrozen"
    }
}
