package app.content

/**
 * One group per cabin class.
 */
data class FareTextGroups(
    val economyFareGroup: FareTextGroup,
    val businessFareGroup: FareTextGroup,
    val firstFareGroup: FareTextGroup
)
