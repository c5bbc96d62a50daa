package ru.zenvinex.feature_cyrovia.data.network.model

import ru.zenvinex.feature_cyrovia.data.network.model.products.AncProductJson

/**
 * An item as an add or remove request answers it: the item, and whether the change succeeded
 * ("success") or, if not, the error's code and message.
 */
class OrderItemWithStatusJson(
    override val token: String,
    override val orderItemStatus: OrderItemStatusJson,
    override val product: AncProductJson,
    override val price: AncillaryPriceJson,
    val status: String,
    val error: String?,
    val errorMessage: String?,
) : IOrderItemJson
