package ru.zenvinex.api.booking.model

import java.io.Serializable

/**
 * One part of a search: from [departure] to [arrival] (place codes) on [date] (yyyy-MM-dd).
 */
data class Part(
    val departure: String,
    val arrival: String,
    val date: String,
) : Serializable
