/*
 * Response body holding the subscription list, read by Gson from the "subscriptions" field, which
 * matches the property name.
 */
package ru.zenvinex.galvenor.data.network.model

import app.response.ApiResponse

data class PushSubscriptionsResponse(
    val subscriptions: List<SubscriptionJson>
) : ApiResponse()
