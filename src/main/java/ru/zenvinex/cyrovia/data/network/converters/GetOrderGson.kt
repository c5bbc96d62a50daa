/*
 * Registers the GetOrderApiConverters deserializers on a GsonBuilder: one for the whole order
 * response, one for its base error type and one for the success body, and returns the builder so
 * calls chain.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.OrderResponse
import com.google.gson.GsonBuilder

fun GsonBuilder.registerGetOrderAdapters(): GsonBuilder =
    registerTypeAdapter(
        OrderResponse::class.java,
        GetOrderApiConverters.responseDeserializer
    )
        .registerTypeAdapter(
            OrderResponse.OrderResponseBase::class.java,
            GetOrderApiConverters.errorDeserializer
        )
        .registerTypeAdapter(
            OrderResponse.OrderResponseBody::class.java,
            GetOrderApiConverters.successDeserializer
        )
