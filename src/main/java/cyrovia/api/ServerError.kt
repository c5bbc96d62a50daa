/*
 * Module-internal error response for the serverError type, usable in the same five response
 * families as the other internal errors. Its message is always null, so every instance equals
 * every other and hashes to 0, and toString shows message=null.
 */
package cyrovia.api

import cyrovia.api.OrderItemsResponse.OrderItemsResponseBase as OrderItemsResponseError
import cyrovia.api.OrderResult.OrderResultError
import ru.zenvinex.common.network.NetworkResponse.ErrorResponse

internal class ServerError: ErrorResponse, OrderResultError, OrderItemsResponseError,
    OrderResponse.OrderResponseBase, ProductsResponse.ProductsResponseBase, AvailableGroupsResponse.AvailableGroupsResponseBase {

    override val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerError) return false

        return this.message == other.message
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun toString(): String = "ServerError(message=$message)"

    companion object {
        const val TYPE_FIELD_VALUE = "serverError"
    }
}
