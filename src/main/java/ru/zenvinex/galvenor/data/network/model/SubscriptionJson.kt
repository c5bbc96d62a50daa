package ru.zenvinex.galvenor.data.network.model

/**
 * One subscription of a customer on the marketing platform: the channel (pointOfContact:
 * "MobilePush", "Email"), its topic and whether the customer is subscribed.
 */
data class SubscriptionJson(
    val brand: String?,
    val pointOfContact: String,
    val topic: String?,
    val isSubscribed: Boolean,
)
