/*
 * Registers the deserializer that turns ticket-check responses into TicketCheckingResult values.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder

fun GsonBuilder.registerTicketCheckingAdapter(): GsonBuilder {
    return registerTypeAdapter(TicketCheckingResult::class.java, TicketCheckingResponseDeserializer())
}
