package ru.zenvinex.api.account.model

import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.core.main.model.OrderCategory

/**
 * One page of the account's orders (v4/account/orders/page.json); nextPageToken is null on the
 * last page.
 */
data class OrdersListJsonResponse(
    val orders: List<OrderJson> = emptyList(),
    val nextPageToken: String? = null,
    val category: OrderCategory? = null,
)
