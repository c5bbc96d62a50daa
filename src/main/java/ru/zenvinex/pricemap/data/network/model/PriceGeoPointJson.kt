/*
 * Serializable price point for one city, holding its coordinates, codes, name, price solutions and
 * a stat counter.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No length or order is enforced on coords.
 */
@Serializable
internal class PriceGeoPointJson(
    val coords: List<Double>,
    val code: String,
    @SerialName("country_code") val countryCode: String,
    val name: CityNameJson,
    val solutions: SolutionsJson,
    @SerialName("stat_counter") val statCounter: Long
)
