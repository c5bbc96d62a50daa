package ru.zenvinex.booking.data.network.model.itinerary

/**
 * The names of the places, airlines and aircraft that the itinerary refers to by code.
 */
interface WithItineraryLocalizationJson {
    val codes: CodesJson
}
