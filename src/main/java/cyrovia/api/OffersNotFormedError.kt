/*
 * Error response for the offersNotFormed type, usable wherever an order-result, order-items or
 * products response is expected. Its message is always null, so equals treats any two instances as
 * equal and hashCode is always 0.
 */
package cyrovia.api

import cyrovia.api.OrderItemsResponse.OrderItemsResponseBase as OrderItemsResponseError
import cyrovia.api.OrderResult.OrderResultError
import ru.zenvinex.common.network.NetworkResponse.ErrorResponse

class OffersNotFormedError : ErrorResponse, OrderResultError, OrderItemsResponseError,
    ProductsResponse.ProductsResponseBase {

    override val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersNotFormedError) return false

        return this.message == other.message
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun toString(): String = "OffersNotFormedError(message=$message)"

    companion object {
        const val TYPE_FIELD_VALUE = "offersNotFormed"
    }
}
