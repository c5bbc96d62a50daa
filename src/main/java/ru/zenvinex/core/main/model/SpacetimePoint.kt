package ru.zenvinex.core.main.model

import java.io.Serializable
import java.util.Date

/**
 * A place, by its IATA code, at a moment in time: one end of a leg.
 */
data class SpacetimePoint(
    val locationIata: String,
    val date: Date,
) : Serializable
