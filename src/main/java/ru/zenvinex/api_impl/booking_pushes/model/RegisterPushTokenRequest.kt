package ru.zenvinex.api_impl.booking_pushes.model

import com.google.gson.annotations.SerializedName

/**
 * Registers the device's push token for the account that the client code (the auth token) names.
 */
class RegisterPushTokenRequest(
    @SerializedName("client_code")
    val clientCode: String,
    @SerializedName("fcm")
    val fcm: Fcm,
    @SerializedName("app_typecode")
    val appTypecode: String,
) {
    class Fcm(
        @SerializedName("push_token")
        val pushToken: String,
    )
}
