/*
 * Registers the products-response deserializer and its base error deserializer from
 * GetProductsApiConverters on a GsonBuilder, and returns the builder so calls chain.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.ProductsResponse
import com.google.gson.GsonBuilder

fun GsonBuilder.registerGetProductsAdapters(): GsonBuilder =
    registerTypeAdapter(
        ProductsResponse::class.java,
        GetProductsApiConverters.responseDeserializer
    )
        .registerTypeAdapter(
            ProductsResponse.ProductsResponseBase::class.java,
            GetProductsApiConverters.errorDeserializer
        )
