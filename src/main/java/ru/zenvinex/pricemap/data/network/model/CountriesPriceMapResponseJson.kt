package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.Serializable

/**
 * The cities of the requested countries, grouped by country.
 */
@Serializable
internal class CountriesPriceMapResponseJson(
    val countries: List<CountryJson>,
)
