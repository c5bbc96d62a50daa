/*
 * Exposes each ancillary category as a nullable priced entry, plus three lists typed as baggage,
 * meal and seat ancillaries.
 */
package app.ancillary4

import ancillary2.AirplaneSeatAncillary
import ancillary2.BaggageAncillary
import ancillary2.MealAncillary

interface AncillaryOffers {

    val fare: PricedItem?

    val extras: List<BaggageAncillary>

    val seats: PriceByType?

    val baggage: PricedItem?

    val meals: PricedItem?

    val services: List<MealAncillary>

    /**
     * The only entry here that supports per-passenger price lookup.
     */
    val ancillaryGroup: AncillaryGroup?

    val guarantee: PricedItem?

    val onlineRegistration: PriceByPosition?

    val refund: PricedItem?

    val options: List<AirplaneSeatAncillary>

    val tariff: TariffPriceItem?

    val insurance: PricedItem?
}
