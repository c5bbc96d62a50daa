/*
 * Serializable set of flight filter flags whose Kotlin names differ from the JSON keys through
 * SerialName.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * withLuggage and direct may hold null; withoutStopover and business must be true or false.
 */
@Serializable
internal class FiltersJson(
    @SerialName("with_baggage") val withLuggage: Boolean?,
    @SerialName("airplane_only") val withoutStopover: Boolean,
    @SerialName("is_direct") val direct: Boolean?,
    val business: Boolean
)
