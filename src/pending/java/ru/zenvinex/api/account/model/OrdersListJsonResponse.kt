package ru.zenvinex.api.account.model

import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.core.main.model.OrderCategory

/**
 * One page of the account's orders. [nextPageToken] asks for the page after it (none after the
 * last page); [category] is the one that the page was asked for.
 */
data class OrdersListJsonResponse(
    val orders: List<OrderJson> = emptyList(),
    val nextPageToken: String? = null,
    val category: OrderCategory? = null,
)
