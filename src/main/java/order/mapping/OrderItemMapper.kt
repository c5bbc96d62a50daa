/*
 * Turns one order item from JSON into an OrderLine. The product goes through the offer mapper, and
 * the status string becomes a LineStatus.
 */
package order.mapping

import app.order.OrderLine
import app.order.OrderLine.LineStatus
import app.cart3.OfferMapper
import ru.zenvinex.cyrovia.data.network.model.order.OrderJson

internal class OrderItemMapper(
    private val productsMapper: OfferMapper,
) {

    /**
     * Unmatched strings are kept in LineStatus.Unknown, so an unfamiliar status maps without
     * failing.
     */
    private fun mapItemStatus(status: String): LineStatus = when (status) {
        "added" -> LineStatus.Added
        "delivered" -> LineStatus.Delivered
        "delivering" -> LineStatus.Delivering
        "delivery_failed" -> LineStatus.DeliveryFailed
        "delivery_stopped" -> LineStatus.DeliveryStopped
        "refund_failed" -> LineStatus.RefundFailed
        "refunded" -> LineStatus.Refunded
        "refunding" -> LineStatus.Refunding
        else -> LineStatus.Unknown(status)
    }
    fun map(json: OrderJson.OrderItemJson): OrderLine {
        return OrderLine(
            token = OrderLine.Token(json.token),
            product = productsMapper.mapProducts(listOf(json.product)).first(),
            price = json.price,
            qty = json.qty,
            status = mapItemStatus(json.orderItemStatus),
        )
    }
}
