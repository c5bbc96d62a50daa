package ru.zenvinex.api_impl.account.model

/**
 * A page of the account's orders: the first page names the [category] (its key), the later ones
 * the [nextPageToken] of the page before instead.
 */
data class OrdersListRequest(
    val authToken: String,
    val pageSize: Int,
    val category: String?,
    val nextPageToken: String?,
)
