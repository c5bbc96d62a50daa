/*
 * Holds one location's codes, names, optional coordinates, a counter and boolean kind flags.
 */
package ru.zenvinex.core.main.model

import app.locale.codes.CountryCode
import app.result.GeneratedMarker
import rail.routing.LocationCode

/**
 * As a data class, equality covers all nineteen properties; nothing here stops several kind flags
 * from being true together.
 */
@GeneratedMarker
data class Place(
    val code: String,
    val countryCode: CountryCode?,
    val airportCode: String?,
    val airportName: String?,
    val cityCode: LocationCode?,
    val cityName: String?,
    val cityNameIn: String?,
    val cityStatCounter: Int,
    val lat: Double?,
    val lng: Double?,
    val ufi: String?,
    val isAirport: Boolean,
    val isGeo: Boolean,
    val isRailRoadStation: Boolean,
    val isBusStation: Boolean,
    val isObject: Boolean,
    val isEmbed: Boolean,
    val ostrovokId: Int?,
    val cityNameTranslations: Translation
)
