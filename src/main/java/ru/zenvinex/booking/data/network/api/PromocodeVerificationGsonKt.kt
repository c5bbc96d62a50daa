/*
 * Routes Gson parsing of VerifyPromocodeResponseJson through
 * PromocodeVerificationResponseJsonDeserializer instead of reflection.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder

fun GsonBuilder.registerPromocodeVerificationAdapter(): GsonBuilder {
    return registerTypeAdapter(
        VerifyPromocodeResponseJson::class.java,
        PromocodeVerificationResponseJsonDeserializer()
    )
}
