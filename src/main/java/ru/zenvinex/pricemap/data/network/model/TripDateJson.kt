/*
 * Serializable date range whose from and to strings come from the JSON keys "from" and "to".
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TripDateJson(
    @SerialName("from") val fromDate: String,
    @SerialName("to") val toDate: String,
)
