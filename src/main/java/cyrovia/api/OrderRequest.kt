/*
 * Request body for the order fetch, holding only order_token.
 */
package cyrovia.api

import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.AncOrderToken

internal class OrderRequest(
    @SerializedName("order_token")
    private val orderToken: AncOrderToken
)
