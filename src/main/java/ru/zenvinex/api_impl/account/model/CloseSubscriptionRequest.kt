package ru.zenvinex.api_impl.account.model

/**
 * account/subscriptions/close.json: the subscription's token.
 */
data class CloseSubscriptionRequest(
    val authToken: String,
    val token: String,
)
