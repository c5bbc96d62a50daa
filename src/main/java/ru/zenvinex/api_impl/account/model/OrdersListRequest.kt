package ru.zenvinex.api_impl.account.model

/**
 * v4/account/orders/page.json: the first page names the category, later pages only the token
 * of the next page.
 */
data class OrdersListRequest(
    val authToken: String,
    val pageSize: Int,
    val category: String?,
    val nextPageToken: String?,
)
