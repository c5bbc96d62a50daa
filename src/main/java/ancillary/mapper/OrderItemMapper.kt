/*
 * Builds a domain order item from a network item: the status is translated, the embedded product
 * is mapped by AncProductMapper, and the item's price is mapped via PriceMapper. If the product
 * cannot be mapped, the whole item is null.
 */
package ancillary.mapper

import app.ancillary3.OrderItem
import app.ancillary3.OrderItemStatus

import ru.zenvinex.feature_cyrovia.data.network.model.IOrderItemJson
import ru.zenvinex.feature_cyrovia.data.network.model.OrderItemStatusJson

class OrderItemMapper(
    private val ancProductMapper: AncProductMapper,
) {

    private fun mapStatus(
        orderItemStatus: OrderItemStatusJson,
    ): OrderItemStatus = when (orderItemStatus) {
        OrderItemStatusJson.deleted -> OrderItemStatus.DELETED
        OrderItemStatusJson.delivered -> OrderItemStatus.DELIVERED
        OrderItemStatusJson.delivering -> OrderItemStatus.DELIVERING
        OrderItemStatusJson.added -> OrderItemStatus.ADDED
        OrderItemStatusJson.delivery_failed -> OrderItemStatus.DELIVERY_FAILED
        OrderItemStatusJson.delivery_stopped -> OrderItemStatus.DELIVERY_STOPPED
        OrderItemStatusJson.refunding -> OrderItemStatus.REFUNDING
        OrderItemStatusJson.refunded -> OrderItemStatus.REFUNDED
        OrderItemStatusJson.refund_failed -> OrderItemStatus.REFUND_FAILED
    }

    fun map(item: IOrderItemJson): OrderItem? {
        val status = mapStatus(item.orderItemStatus)

        // The product is mapped with the price of the order item
        val ancillaryItem = ancProductMapper.map(
            item.product.copy(price = item.price),
        ) ?: return null

        // The same item price that replaced the product's price is mapped again here for the order
        // item itself.
        val price = PriceMapper.map(item.price)

        // The token is passed through unwrapped, unlike the tokens in AncillaryOrderMapper.
        val token = item.token
        return OrderItem(
            status = status,
            ancillaryItem = ancillaryItem,
            price = price,
            token = token,
        )
    }
}
