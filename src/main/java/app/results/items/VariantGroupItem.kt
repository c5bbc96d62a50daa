package app.results.items

import app.search.model5.SearchTravelGroup
import java.io.Serializable

/**
 * The price block of a chosen variant group for its travellers: the variant's price, and, when the
 * group also has a variant with baggage, that variant's price, the difference and its baggage
 * weight. The itinerary screen shows it as its tariff.
 */
data class VariantGroupItem(
    val minimalPrice: String,
    val travelGroup: SearchTravelGroup,
    val alternatives: Alternatives?,
) : Serializable {

    val priceFormatted: String get() = minimalPrice

    val upsaleInfo: Alternatives? get() = alternatives

    /**
     * The variant with baggage of the same group.
     */
    data class Alternatives(
        val price: String,
        val priceDelta: String,
        val luggageWeight: Int?,
    ) : Serializable {

        val priceFormatted: String get() = price

        val upsalePriceDiffFormatted: String get() = priceDelta

        val weight: Int? get() = luggageWeight
    }
}
