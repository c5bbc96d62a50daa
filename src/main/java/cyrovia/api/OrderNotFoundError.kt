/*
 * Module-internal error response for the orderNotFound type, shared by the order-result,
 * order-items, order, products and available-groups response families. Because message is always
 * null, any two instances are equal and hash to 0, so an instance can be matched by equality as
 * well as by type.
 */
package cyrovia.api

import cyrovia.api.OrderItemsResponse.OrderItemsResponseBase as OrderItemsResponseError
import cyrovia.api.OrderResult.OrderResultError
import ru.zenvinex.common.network.NetworkResponse.ErrorResponse

internal class OrderNotFoundError: ErrorResponse, OrderResultError, OrderItemsResponseError,
    OrderResponse.OrderResponseBase, ProductsResponse.ProductsResponseBase, AvailableGroupsResponse.AvailableGroupsResponseBase {

    override val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderNotFoundError) return false

        return this.message == other.message
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun toString(): String = "OrderNotFoundError(message=$message)"

    companion object {
        const val TYPE_FIELD_VALUE = "orderNotFound"
    }
}
