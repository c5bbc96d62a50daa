package ru.zenvinex.pricesearch.data.network.model

/**
 * The low prices of a one-way route by departure day, as BelneNiaRepository reads them.
 */
class OneWayBelneNiaJsonResponse(
    val dayPrices: List<DayPriceJson>
) {

    class DayPriceJson(
        val departureDate: String,
        val cabinClass: CabinClassJson?,
        val variants: List<PriceVariantJson>
    )
}
