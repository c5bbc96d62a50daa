/*
 * Gson fills these nested classes from the offer's description. The same five names (accident,
 * coverage, conditions, tourist, baggage) recur in the availability, amount, key and link groups,
 * so one coverage is read by the same field name in each group. Only the popup and kids groups add
 * accidentDelay and accidentDelayBaggage, and every text and link there may be null.
 */
package ru.zenvinex.cyrovia.data.network.model.product

import ru.zenvinex.core.main.model.Price

/**
 * An insurance packet: which coverages it has and for what amounts, the text keys of its options
 * and popups, and the links to its conditions (common, per coverage, and for children).
 */
class InsurancePacketOfferJson(
    token: String,
    price: Price,
    subgroup: String,
    val isSelected: Boolean,
    val target: OfferTargetJson,
    val description: DescriptionJson,
) : ProductOfferJson(token, price, subgroup) {

    /** insuranceType is "base" or "extended". */
    class DescriptionJson(
        val insuranceType: String?,
        val availability: AvailabilityJson,
        val coverageAmount: CoverageAmountJson,
        val keys: KeysJson,
        val links: LinksJson,
    )

    /**
     * One flag for each of the five coverages; the same names index the amounts, keys and links
     * below.
     */
    class AvailabilityJson(
        val accident: Boolean,
        val coverage: Boolean,
        val conditions: Boolean,
        val tourist: Boolean,
        val baggage: Boolean,
    )

    /**
     * Any coverage's amount may be null, even where its availability flag is true.
     */
    class CoverageAmountJson(
        val accident: AmountJson?,
        val coverage: AmountJson?,
        val conditions: AmountJson?,
        val tourist: AmountJson?,
        val baggage: AmountJson?,
    )

    class AmountJson(
        val value: Long,
        val currency: String?,
    )

    class KeysJson(
        val packet: PacketKeysJson,
        val popup: PopupKeysJson,
    )

    class PacketKeysJson(
        val accident: String?,
        val coverage: String?,
        val conditions: String?,
        val tourist: String?,
        val baggage: String?,
    )

    /**
     * Adds the two accidentDelay keys, which have no flag in AvailabilityJson.
     */
    class PopupKeysJson(
        val accidentDelay: String?,
        val accidentDelayBaggage: String?,
        val accident: String?,
        val coverage: String?,
        val conditions: String?,
        val tourist: String?,
        val baggage: String?,
    )

    class LinksJson(
        val conditions: ConditionLinksJson,
        val kids: KidsLinksJson,
    )

    /**
     * common is the one link for the whole packet; the other fields follow the coverage names.
     */
    class ConditionLinksJson(
        val common: String?,
        val accident: String?,
        val coverage: String?,
        val conditions: String?,
        val tourist: String?,
        val baggage: String?,
    )

    /**
     * Mirrors PopupKeysJson field by field, with each value a link instead of a text key.
     */
    class KidsLinksJson(
        val accidentDelay: String?,
        val accidentDelayBaggage: String?,
        val accident: String?,
        val coverage: String?,
        val conditions: String?,
        val tourist: String?,
        val baggage: String?,
    )
}
