/*
 * Turns a collection of insurance offers into view states for a packet chooser: a deduplicated
 * list of condition documents, and cards for the extended, base and no-insurance choices. The card
 * builder takes its option list from the extended offer, or from the base offer when there is no
 * extended one. It shows that same list on every card and varies only which options are marked
 * available. Card prices are multiplied by a passenger count derived from the highest passenger
 * index. Two converters translate between the screen's InsuranceType and the offer's
 * InsuranceLevel, and each maps its own "none" or "unknown" case to null.
 */
package insurance

import cyrovia.InsuranceOffer
import cyrovia.InsuranceOffer.InsuranceLevel
import cyrovia.InsuranceOffer.InsuranceOption
import app.content2.InsurancePacketsContent
import currency.CurrencyTool
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.zero

/**
 * Flattens the conditions of every offer and drops duplicates with distinct(), so a condition that
 * several offers share is listed once; distinct compares with the condition type's equals. A title
 * whose popupTextKey is missing from the text map becomes an empty string rather than failing.
 */
internal fun Collection<InsuranceOffer>.toInsuranceOptions(insurancePacketsTexts: Map<String, InsurancePacketsContent>): List<InsuranceConditionViewState> {
    return this
        .flatMap { it.insuranceConditions }
        .distinct()
        .map { condition ->
            val description = insurancePacketsTexts[condition.popupTextKey]?.title
                .orEmpty()
            InsuranceConditionViewState(
                title = description,
                conditionsPdfUrl = condition.conditionsPdfUrl,
                kidsPdfUrl = condition.kidsPdfUrl,
            )
        }
}

/**
 * Empty input returns an empty list at once, which also keeps the later first() call from
 * throwing. Otherwise the result holds up to three cards in the fixed order extended, base, no
 * insurance, and the no-insurance card is always present.
 */
internal fun Collection<InsuranceOffer>.createInsuranceGroups(
    insurancePacketsTexts: Map<String, InsurancePacketsContent>,
    currencyTool: CurrencyTool
): List<InsurancePacketViewState> {
    if (isEmpty()) {
        return emptyList()
    }
    // The passenger count is the highest index plus one, so indices 0, 1 and 2 give 3; gaps in the
    // indices still count toward the total.
    val maxPassengerIndex = map { it.passengerIndex }.maxOrNull() ?: 0
    val passengersCount = maxPassengerIndex + 1
    // Only the first offer of each level supplies the unit price and options; any further offers
    // of the same level are not read here.
    val extendedInsurance = find { it.type == InsuranceLevel.EXTENDED }
    val baseInsurance = find { it.type == InsuranceLevel.BASE }
    // Options of the extended packet, falling back to the base one
    val options: List<InsuranceOption> =
        (extendedInsurance?.insuranceOptions ?: baseInsurance?.insuranceOptions).orEmpty()
    return buildList {
        if (extendedInsurance != null) {
            // priceTitle is the formatted single-offer price, while price holds the total: with 3
            // passengers and a unit price P, price is P × 3 and the text reads "3 × P".
            val priceTitle = currencyTool.format(extendedInsurance.price)
            add(
                InsurancePacketViewState(
                    type = InsuranceType.EXTENDED,
                    insuranceOptions = options.map { option ->
                        val content = insurancePacketsTexts[option.packetTextKey]
                        // Every option on the extended card is available. The subtitle joins the
                        // text's subtitle and the formatted option price with a space, so a
                        // missing text leaves a leading space before the price.
                        InsuranceOptionViewState(
                            title = content?.title.orEmpty(),
                            subtitle = "${content?.subtitle.orEmpty()} ${
                                currencyTool.format(
                                    option.price
                                )
                            }",
                            isAvailable = true
                        )
                    },
                    price = extendedInsurance.price * passengersCount,
                    priceText = when {
                        passengersCount == 1 -> priceTitle
                        else -> "$passengersCount × $priceTitle"
                    }
                )
            )
        }
        if (baseInsurance != null) {
            val priceTitle = currencyTool.format(baseInsurance.price)
            // Availability on the base card is checked against the base offer's own option types,
            // so an option found only in the extended offer is shown greyed out here.
            val availableOptionTypes = baseInsurance.insuranceOptions.map { it.type }
            add(
                InsurancePacketViewState(
                    type = InsuranceType.BASE,
                    insuranceOptions = options.map { option ->
                        val content = insurancePacketsTexts[option.packetTextKey]
                        InsuranceOptionViewState(
                            title = content?.title.orEmpty(),
                            subtitle = "${content?.subtitle.orEmpty()} ${
                                currencyTool.format(
                                    option.price
                                )
                            }",
                            isAvailable = option.type in availableOptionTypes
                        )
                    },
                    price = baseInsurance.price * passengersCount,
                    priceText = when {
                        passengersCount == 1 -> priceTitle
                        else -> "$passengersCount × $priceTitle"
                    }
                )
            )
        }
        // The currency comes from the first offer, which exists because of the early return for
        // empty input. The no-insurance card repeats the same options, all unavailable, at a zero
        // price.
        val currency = this@createInsuranceGroups.first().price.currency
        add(
            InsurancePacketViewState(
                type = InsuranceType.NO_INSURANCE,
                insuranceOptions = options.map { option ->
                    val content = insurancePacketsTexts[option.packetTextKey]
                    InsuranceOptionViewState(
                        title = content?.title.orEmpty(),
                        subtitle = "${content?.subtitle.orEmpty()} ${
                            currencyTool.format(
                                option.price
                            )
                        }",
                        isAvailable = false
                    )
                },
                price = Price.zero(currency),
                priceText = currencyTool.format(Price.zero(currency))
            )
        )
    }
}

internal fun InsuranceType.toProductType(): InsuranceLevel? = when (this) {
    InsuranceType.NO_INSURANCE -> null
    InsuranceType.BASE -> InsuranceLevel.BASE
    InsuranceType.EXTENDED -> InsuranceLevel.EXTENDED
}

/**
 * UNKNOWN maps to null, so callers treat an unrecognised level as no known selection.
 */
internal fun InsuranceLevel.toInsuranceType(): InsuranceType? = when (this) {
    InsuranceLevel.BASE -> InsuranceType.BASE
    InsuranceLevel.EXTENDED -> InsuranceType.EXTENDED
    InsuranceLevel.UNKNOWN -> null
}
