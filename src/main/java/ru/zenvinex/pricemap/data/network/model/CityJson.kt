/*
 * kotlinx.serialization model of a city: codes, coordinate list, name, solutions, and a Long
 * stat_counter mapped from snake_case keys.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class CityJson(
  @SerialName("stat_counter") val statCounter: Long,
  val coords: List<Double>,
  val code: String,
  @SerialName("country_code") val countryCode: String,
  val name: CityNameJson,
  val solutions: SolutionsJson,
)
