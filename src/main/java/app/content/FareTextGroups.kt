package app.content

/**
 * The tariffs' fare lines for each kind of itinerary: flights only ([airplane]), trains only
 * ([railway]) and both ([mixed]). The mapper fills them from the JSON's economy, business and first
 * groups, in that order.
 */
class FareTextGroups(
    economyFareGroup: FareTextGroup,
    businessFareGroup: FareTextGroup,
    firstFareGroup: FareTextGroup
) {
    val airplane: FareTextGroup = economyFareGroup
    val railway: FareTextGroup = businessFareGroup
    val mixed: FareTextGroup = firstFareGroup
}
