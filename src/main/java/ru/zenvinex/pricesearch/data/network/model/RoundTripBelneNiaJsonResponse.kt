package ru.zenvinex.pricesearch.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The low prices of a round trip with a fixed departure, by return day, as BelneNiaRepository
 * reads them.
 */
class RoundTripBelneNiaJsonResponse(
    @SerializedName("day_prices") val dayPrices: List<DayPriceJson>
) {

    class DayPriceJson(
        @SerializedName("return_date") val returnDate: String,
        @SerializedName("cabin_class") val cabinClass: CabinClassJson?,
        val variants: List<PriceVariantJson>
    )
}
