package ru.zenvinex.api_impl.price_subscription.model

/**
 * The get-all request's payload: whose subscriptions to list.
 */
class CreateAllPriceSubscriptionsRequest(val subscriber: SubscriberCreateAllPriceSubscriptionsRequest)
