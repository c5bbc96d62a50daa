/*
 * Registers BookingCreateResponseDeserializer, so Gson builds BookingCreateResult values with it
 * rather than by reflection.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder

fun GsonBuilder.registerBookingCreateAdapter(): GsonBuilder {
    return registerTypeAdapter(BookingCreateResult::class.java, BookingCreateResponseDeserializer())
}
