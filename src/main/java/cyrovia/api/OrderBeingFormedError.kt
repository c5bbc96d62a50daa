/*
 * Error response for the orderBeingFormed type, fitting order-result and order-items responses
 * but, unlike the frozen and offers errors, not products responses. Its message is fixed at null,
 * so all instances compare equal and hash to 0.
 */
package cyrovia.api

import cyrovia.api.OrderItemsResponse.OrderItemsResponseBase as OrderItemsResponseError
import cyrovia.api.OrderResult.OrderResultError
import ru.zenvinex.common.network.NetworkResponse.ErrorResponse

class OrderBeingFormedError: ErrorResponse, OrderResultError, OrderItemsResponseError {

    override val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderBeingFormedError) return false

        return this.message == other.message
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun toString(): String = "OrderBeingFormed(message=$message)"

    companion object {
        const val TYPE_FIELD_VALUE = "orderBeingFormed"
    }
}
