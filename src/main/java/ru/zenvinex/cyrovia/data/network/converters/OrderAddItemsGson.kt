/*
 * Registers the add-items deserializers from OrderAddItemsApiConverters on a GsonBuilder: the
 * whole response, its base error type and each per-item result type. It returns the builder so
 * calls chain.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.OrderItemsResponse
import com.google.gson.GsonBuilder

fun GsonBuilder.registerOrderAddItemsAdapters(): GsonBuilder =
    registerTypeAdapter(
        OrderItemsResponse::class.java,
        OrderAddItemsApiConverters.responseDeserializer
    )
        .registerTypeAdapter(
            OrderItemsResponse.OrderItemsResponseBase::class.java,
            OrderAddItemsApiConverters.errorDeserializer
        )
        .registerTypeAdapter(
            OrderItemsResponse.OrderItemsSuccess.OrderItemResult::class.java,
            OrderAddItemsApiConverters.AddItemResultConverter
        )
