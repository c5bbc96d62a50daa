/*
 * Holds an airline's display name as the response gives it.
 */
package ru.zenvinex.booking.data.network.model.itinerary

class AirlineInfoJson(
    val name: String,
)
