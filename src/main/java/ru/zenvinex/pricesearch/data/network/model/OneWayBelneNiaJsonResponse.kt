package ru.zenvinex.pricesearch.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The low prices of a one-way route by departure day, as BelneNiaRepository reads them.
 */
class OneWayBelneNiaJsonResponse(
    @SerializedName("day_prices") val dayPrices: List<DayPriceJson>
) {

    class DayPriceJson(
        @SerializedName("departure_date") val departureDate: String,
        @SerializedName("cabin_class") val cabinClass: CabinClassJson?,
        val variants: List<PriceVariantJson>
    )
}
