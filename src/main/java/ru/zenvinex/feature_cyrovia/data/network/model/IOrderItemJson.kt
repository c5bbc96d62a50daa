package ru.zenvinex.feature_cyrovia.data.network.model

import ru.zenvinex.feature_cyrovia.data.network.model.products.AncProductJson

/**
 * An item of an ancillary order: the product, the price it was ordered at and its status.
 */
interface IOrderItemJson {
    val token: String
    val orderItemStatus: OrderItemStatusJson
    val product: AncProductJson
    val price: AncillaryPriceJson
}
