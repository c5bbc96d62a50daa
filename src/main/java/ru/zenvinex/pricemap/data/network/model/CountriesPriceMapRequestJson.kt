package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The price map request for whole countries: no map area, the country codes instead.
 */
@Serializable
internal class CountriesPriceMapRequestJson(
    @SerialName("agent") val agentName: String,
    @SerialName("cabin") val cabinClass: String,
    val currency: String,
    @SerialName("language") val returnPath: String,
    val countries: List<String>,
    val trips: List<TripJson>,
    val filters: FiltersJson?,
)
