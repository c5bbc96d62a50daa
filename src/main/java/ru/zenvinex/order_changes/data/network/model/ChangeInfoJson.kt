package ru.zenvinex.order_changes.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * One change of an order's flight as the order-changes answer gives it; [template] tells which
 * of the fields are set. Gson leaves absent fields null.
 */
class ChangeInfoJson(
    @SerializedName("template") val template: ChangeTemplateJson?,
    @SerializedName("departure_city_code") val departureCityCode: String?,
    @SerializedName("arrival_city_code") val arrivalCityCode: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("equipment") val equipment: String?,
    @SerializedName("terminal") val terminal: String?,
    @SerializedName("is_transfer_unavailable") val isTransferUnavailable: Boolean?,
    @SerializedName("old_trip") val oldTrip: ChangedTripJson?,
    @SerializedName("new_trips") val newTrips: List<ChangedTripJson>?,
)
