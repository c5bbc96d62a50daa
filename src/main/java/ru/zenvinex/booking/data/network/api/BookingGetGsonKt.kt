/*
 * Hooks BookingGetDeserializer into a GsonBuilder, so BookingGetResponseJson values are built by
 * it instead of by Gson's reflective default.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder

private const val ACCOUNT_API_VERSION = "2.0"

fun GsonBuilder.registerBookingGetAdapter(): GsonBuilder {
    return registerTypeAdapter(BookingGetResponseJson::class.java, BookingGetDeserializer())
}
