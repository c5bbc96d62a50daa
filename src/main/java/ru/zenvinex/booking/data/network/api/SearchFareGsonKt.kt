/*
 * Registers the deserializer that turns fare-search responses into SearchFareResult values.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder

fun GsonBuilder.registerSearchFareAdapter(): GsonBuilder {
    return registerTypeAdapter(SearchFareResult::class.java, SearchFareResponseDeserializer())
}
