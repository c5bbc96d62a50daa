/*
 * Bundles a price map with departure country, dark mode flag and fare filters.
 */
package app.pricemap2

import app.locale.codes.CountryCode
import fare.FareType
import pricemap.PriceMap

data class ResultWithUiMode(
    val priceMap: PriceMap,
    val departureFrom: CountryCode,
    val isDarkMode: Boolean,
    val filters: Set<FareType>,
)
