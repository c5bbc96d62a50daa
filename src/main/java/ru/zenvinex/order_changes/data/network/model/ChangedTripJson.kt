package ru.zenvinex.order_changes.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * A flight of an exchange offer as the order-changes answer gives it.
 */
class ChangedTripJson(
    @SerializedName("flight_number") val flightNumber: String?,
    @SerializedName("departure_city_code") val departureCityCode: String?,
    @SerializedName("departure_airport_code") val departureAirportCode: String?,
    @SerializedName("departure_date") val departureDate: String?,
    @SerializedName("departure_time") val departureTime: String?,
    @SerializedName("arrival_city_code") val arrivalCityCode: String?,
    @SerializedName("arrival_airport_code") val arrivalAirportCode: String?,
    @SerializedName("arrival_date") val arrivalDate: String?,
    @SerializedName("arrival_time") val arrivalTime: String?,
)
