package ru.zenvinex.galvenor.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * One subscription of a customer on the marketing platform: the channel (pointOfContact:
 * "MobilePush", "Email"), its topic and whether the customer is subscribed. The platform names its
 * fields as the requests do (GalvenorRequests' subscriptionUpdate), not in the API's snake case.
 */
data class SubscriptionJson(
    val brand: String?,
    @SerializedName("pointOfContact") val pointOfContact: String,
    val topic: String?,
    @SerializedName("isSubscribed") val isSubscribed: Boolean,
)
