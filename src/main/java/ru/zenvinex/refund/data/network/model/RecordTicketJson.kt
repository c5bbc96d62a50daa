/*
 * Gson model of one ticket record, linking a passenger and segment to its route, times, status
 * flags and the reason it was grouped.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only status, expired, refundable, fare_key and adult_passenger_index are declared nullable. Gson
 * does not enforce Kotlin null-safety, so a missing key can still leave a non-null field empty.
 * The passenger, segment and trip indexes are integer positions, and the departure and arrival
 * times stay raw strings.
 */
class RecordTicketJson(
    @SerializedName("passenger") val passenger: String,
    @SerializedName("passenger_index") val passengerIndex: Int,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("segment_index") val segmentIndex: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("expired") val expired: Boolean?,
    @SerializedName("refundable") val refundable: Boolean?,
    @SerializedName("fare_key") val fareKey: String?,
    @SerializedName("departure_city") val departureCity: String,
    @SerializedName("arrival_city") val arrivalCity: String,
    @SerializedName("departure_time") val departureTime: String,
    @SerializedName("arrival_time") val arrivalTime: String,
    @SerializedName("trip_index") val tripIndex: Int,
    @SerializedName("record_locator") val recordLocator: String,
    @SerializedName("adult_passenger_index") val adultPassengerIndex: Int?,
    @SerializedName("group_reason") val groupReason: String

)
