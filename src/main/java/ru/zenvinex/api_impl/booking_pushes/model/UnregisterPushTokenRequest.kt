package ru.zenvinex.api_impl.booking_pushes.model

import com.google.gson.annotations.SerializedName

/**
 * Drops the device's push token from the account that the client code (the auth token) names.
 */
class UnregisterPushTokenRequest(
    @SerializedName("client_code")
    val clientCode: String,
    @SerializedName("fcm")
    val fcm: Fcm,
) {
    class Fcm(
        @SerializedName("push_token")
        val pushToken: String,
    )
}
