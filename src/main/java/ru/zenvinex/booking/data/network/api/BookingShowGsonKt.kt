/*
 * Registers BookingShowDeserializer for BookingShowResponseJson and exposes the JSON field names
 * action, payment and pay_states as public constants.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder

const val BOOKING_STATE_TYPE_FIELD_NAME = "action"
const val BOOKING_PAYMENT_TYPE_FIELD_NAME = "payment"
const val BOOKING_PAYMENT_STATES_TYPE_FIELD_NAME = "pay_states"

fun GsonBuilder.registerBookingShowAdapter(): GsonBuilder {
    return registerTypeAdapter(BookingShowResponseJson::class.java, BookingShowDeserializer())
}
