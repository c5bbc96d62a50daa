/*
 * Registers the deserializer that turns seat-reservation responses into ReservingSeatsResult
 * values.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder

fun GsonBuilder.registerReservingSeatsAdapter(): GsonBuilder {
    return registerTypeAdapter(ReservingSeatsResult::class.java, ReservingSeatsResponseDeserializer())
}
