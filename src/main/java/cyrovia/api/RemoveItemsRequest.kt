/*
 * Gson request body for removing order items: the order token plus the token value of each line to
 * drop.
 */
package cyrovia.api

import app.order.OrderLine
import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.AncOrderToken

class RemoveItemsRequest private constructor(
    @SerializedName("order_token") private val orderToken: String,
    orderItems: Collection<OrderLine>
) {

    @SerializedName("order_item_tokens") private val orderItemTokens = orderItems.map { it.token.value }

    companion object {
        /**
         * Unwraps the AncOrderToken to its string value for the private constructor.
         */
        operator fun invoke(orderToken: AncOrderToken, items: Collection<OrderLine>) =
            RemoveItemsRequest(orderToken.value, items)
    }
}
