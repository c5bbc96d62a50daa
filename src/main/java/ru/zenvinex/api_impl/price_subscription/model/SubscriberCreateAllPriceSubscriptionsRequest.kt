package ru.zenvinex.api_impl.price_subscription.model

/**
 * The subscriber of the get-all request: its type (e.g. "email", "device") and value.
 */
class SubscriberCreateAllPriceSubscriptionsRequest(val type: String, val value: String)
