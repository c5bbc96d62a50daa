package ru.zenvinex.api.booking.model.milecards

import java.io.Serializable

/**
 * A passenger's mileage card: its number and the airline's code and name.
 */
class TelmeRoFull(
    val pan: String?,
    val airlineCode: String?,
    val airlineName: String? = null,
) : Serializable
