/*
 * Holds one trip tied to an order by orderId: cities, dates, flight keys, operating carriers,
 * duration in minutes, transfer count and vehicle types, all read-only.
 */
package ru.zenvinex.data.room.entity

import app.avia.model.FlightKey
import place.AirlineCode

class TripEntity(
    val id: Int,
    val orderId: String,
    val departureCityName: String,
    val arrivalCityName: String,
    val departureDate: String,
    val arrivalDate: String,
    val flightsDesignators: List<FlightKey>,
    val operatingCarriers: List<AirlineCode>,
    val flightDurationMinutes: Double,
    val transferCount: Int,
    val vehicleTypes: List<String>
)
