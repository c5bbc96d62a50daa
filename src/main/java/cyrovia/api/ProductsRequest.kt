/*
 * Products request body; with Gson's default settings, a null groups list is left out of the JSON.
 */
package cyrovia.api

import cyrovia.ProductGroup
import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.AncOrderToken

internal class ProductsRequest(
    @SerializedName("order_token")
    private val orderToken: AncOrderToken,
    @SerializedName("groups")
    private val groups: List<ProductGroup>?
)
