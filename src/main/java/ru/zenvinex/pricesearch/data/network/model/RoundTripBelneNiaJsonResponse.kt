package ru.zenvinex.pricesearch.data.network.model

/**
 * The low prices of a round trip with a fixed departure, by return day, as BelneNiaRepository
 * reads them.
 */
class RoundTripBelneNiaJsonResponse(
    val dayPrices: List<DayPriceJson>
) {

    class DayPriceJson(
        val returnDate: String,
        val cabinClass: CabinClassJson?,
        val variants: List<PriceVariantJson>
    )
}
