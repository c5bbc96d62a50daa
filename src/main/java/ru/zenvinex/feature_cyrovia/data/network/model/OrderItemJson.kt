package ru.zenvinex.feature_cyrovia.data.network.model

import ru.zenvinex.feature_cyrovia.data.network.model.products.AncProductJson

/**
 * An item as an order lists it.
 */
class OrderItemJson(
    override val token: String,
    override val orderItemStatus: OrderItemStatusJson,
    override val product: AncProductJson,
    override val price: AncillaryPriceJson,
) : IOrderItemJson
