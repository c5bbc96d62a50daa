package app.content

import app.refund.summary.FareText

/**
 * The fare lines of one itinerary kind for each tariff: [maximum], [standard] and [minimum]. The
 * mapper fills them from the JSON's applied, sold and active lists, in that order.
 */
class FareTextGroup(
    applied: List<FareText>,
    sold: List<FareText>,
    active: List<FareText>
) {
    val maximum: List<FareText> = applied
    val standard: List<FareText> = sold
    val minimum: List<FareText> = active
}
