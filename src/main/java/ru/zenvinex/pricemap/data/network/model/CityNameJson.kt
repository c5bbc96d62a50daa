package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.Serializable

/**
 * A city's name by language; the app reads the Russian one.
 */
@Serializable
internal class CityNameJson(
    val ru: String,
)
