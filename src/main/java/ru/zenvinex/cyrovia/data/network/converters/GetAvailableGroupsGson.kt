/*
 * Registers on a GsonBuilder the deserializers that GetAvailableGroupsApiConverters supplies for
 * the whole available-groups response and for its base error type, and returns the builder so
 * calls chain.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.AvailableGroupsResponse
import com.google.gson.GsonBuilder

fun GsonBuilder.registerGetAvailableGroupsAdapters(): GsonBuilder =
    registerTypeAdapter(
        AvailableGroupsResponse::class.java,
        GetAvailableGroupsApiConverters.responseDeserializer
    )
        .registerTypeAdapter(
            AvailableGroupsResponse.AvailableGroupsResponseBase::class.java,
            GetAvailableGroupsApiConverters.errorDeserializer
        )
