/*
 * Module-internal error response for the requestFormat type, accepted by the order-result,
 * order-items, order, products and available-groups response families. Its message is fixed at
 * null, so equality depends only on the class and hashCode is always 0.
 */
package cyrovia.api

import cyrovia.api.OrderItemsResponse.OrderItemsResponseBase as OrderItemsResponseError
import cyrovia.api.OrderResult.OrderResultError
import ru.zenvinex.common.network.NetworkResponse.ErrorResponse

internal class RequestFormatError : ErrorResponse, OrderResultError, OrderItemsResponseError,
    OrderResponse.OrderResponseBase, ProductsResponse.ProductsResponseBase, AvailableGroupsResponse.AvailableGroupsResponseBase {

    override val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestFormatError) return false

        return this.message == other.message
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun toString(): String = "RequestFormatError(message=$message)"

    companion object {
        const val TYPE_FIELD_VALUE = "requestFormat"
    }
}
