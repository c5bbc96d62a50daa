package ru.zenvinex.galvenor.data.network.model

/**
 * The customer that the marketing platform answers an update with, and its subscriptions.
 */
data class CustomerJson(
    val subscriptions: List<SubscriptionJson>?,
)
