/*
 * Registers the remove-items deserializers on a GsonBuilder: top-level OrderResult, its error base
 * type and per-item results, so that each context.deserialize call in
 * OrderRemoveItemsApiConverters reaches the next layer.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.OrderResult
import com.google.gson.GsonBuilder

fun GsonBuilder.registerOrderRemoveItemsAdapters(): GsonBuilder =
    registerTypeAdapter(
        OrderResult::class.java,
        OrderRemoveItemsApiConverters.responseDeserializer
    )
        .registerTypeAdapter(
            OrderResult.OrderResultError::class.java,
            OrderRemoveItemsApiConverters.errorDeserializer
        )
        .registerTypeAdapter(
            OrderResult.OrderResultSuccess.OrderItemResult::class.java,
            OrderRemoveItemsApiConverters.RemoveItemResultConverter
        )
