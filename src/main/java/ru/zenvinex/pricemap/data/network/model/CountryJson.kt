/*
 * Serializable country record: its code and the city price points in it.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal class CountryJson(
    val code: String,
    val cities: List<PriceGeoPointJson>
)
