/*
 * kotlinx-serializable trip with optional departure and arrival strings and a required date range.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.Serializable

@Serializable
class TripJson(
    val departure: String?,
    val arrival: String?,
    val date: TripDateJson,
)
