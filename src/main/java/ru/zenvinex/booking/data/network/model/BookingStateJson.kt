package ru.zenvinex.booking.data.network.model

import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson
import ru.zenvinex.booking.data.network.model.booking.WithBookingInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryLocalizationJson

/**
 * A booking as the booking API returns it, in one of its states; [action] names the state. Every
 * state carries the booking info, the itinerary and its place names, so they are read through this type; the
 * other parts (fares, passengers, payment …) come with the states that implement their With*
 * interfaces.
 */
sealed interface BookingStateJson : WithBookingInfoJson, WithItineraryJson, WithItineraryLocalizationJson {
    val action: BookingStatusJson
}
