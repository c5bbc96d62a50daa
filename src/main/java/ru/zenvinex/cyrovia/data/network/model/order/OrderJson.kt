package ru.zenvinex.cyrovia.data.network.model.order

import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.AncOrderToken
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.cyrovia.data.network.model.product.ProductOfferJson

/**
 * An ancillary order as the Cyrovia order endpoints give it: its token, its statuses (as the
 * server's strings), its total and the items it holds.
 */
class OrderJson(
    @SerializedName("order_token") val orderToken: AncOrderToken,
    @SerializedName("order_status") val orderStatus: String,
    @SerializedName("payment_status") val paymentStatus: String,
    @SerializedName("delivery_status") val deliveryStatus: String,
    @SerializedName("total_price") val totalPrice: Long,
    @SerializedName("currency") val currency: String,
    @SerializedName("order_items") val orderItems: List<OrderItemJson>,
) {

    /** One item of the order: the product bought, its price and quantity, and its status. */
    class OrderItemJson(
        @SerializedName("token") val token: String,
        @SerializedName("product") val product: ProductOfferJson,
        @SerializedName("price") val price: Price,
        @SerializedName("qty") val qty: Int,
        @SerializedName("order_item_status") val orderItemStatus: String,
    )
}
