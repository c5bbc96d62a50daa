package ru.zenvinex.booking.data.network.model.avia_fares

import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.booking.data.network.model.booking.PriceAtSearchJson

/**
 * The fares found for each record of the booking (outer list: records, inner list: fares).
 */
interface WithAviaFaresJson {
    val fareVariants: List<List<FareVariantJson>>
    val priceAtSearch: PriceAtSearchJson?
}
