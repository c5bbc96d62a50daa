package ru.zenvinex.api_impl.account.model

/**
 * v4/account/bonus/log/page.json: a page of the bonus history, limit entries from offset.
 */
data class GetBonusRequest(
    val authToken: String,
    val limit: Int,
    val offset: Int,
)
