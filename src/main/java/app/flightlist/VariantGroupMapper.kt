/*
 * Turns a selected variant group and its travel group into a VariantGroupItem. The item holds the
 * formatted price of the first variant and, when a baggage alternative exists, the second
 * variant's price, its difference from the first and its weight limit. An alternative exists only
 * when the first variant's baggage is Unset or Unbounded and a second variant has any other limit.
 * Both map and hasAlternatives repeat this test, so a change to one must be copied to the other.
 */
package app.flightlist

import app.results.items.VariantGroupItem
import app.search.model.SearchVariantGroup
import currency.CurrencyTool
import ru.zenvinex.core.main.model.Price
import app.search.model5.SearchTravelGroup
import app.quantity.Limit

class VariantGroupMapper(
    private val currencyTool: CurrencyTool,
) {

    /**
     * Formats given price as a string.
     *
     * @param price price to be formatted.
     * @return pretty price.
     */
    private fun formatPrice(price: Price): String {
        return currencyTool.format(
            price,
        )
    }

    /**
     * Whether this limit is [Limit.Unset] or [Limit.Unbounded].
     */
    private fun Limit.isBlankStatus() = this is Limit.Unset || this is Limit.Unbounded

    /**
     * Maps given [selectedVariantGroup] plus [travelGroup] to [VariantGroupItem].
     */
    fun map(
        selectedVariantGroup: SearchVariantGroup,
        travelGroup: SearchTravelGroup,
    ): VariantGroupItem {
        val firstVariant = selectedVariantGroup.firstVariant
        val secondVariant = selectedVariantGroup.variants.getOrNull(1)
        // For example, first Unset with second ByWeight or ByCount gives true, while a second that
        // is Unbounded or absent gives false.
        val hasAlternatives = firstVariant.baggage.isBlankStatus()
                && secondVariant != null
                && !secondVariant.baggage.isBlankStatus()

        val priceDelta = if (hasAlternatives) {
            val currentPrice: Price = firstVariant.price
            // This !! cannot throw because hasAlternatives is true only when secondVariant is
            // non-null.
            val alternativePrice: Price = secondVariant!!.price

            // This is positive when the alternative costs more, so 120 minus 100 gives a delta of
            // 20.
            alternativePrice - currentPrice
        } else null

        val minimalPrice = formatPrice(
            firstVariant.price,
        )

        val alternativeLuggageWeightLimit = if (hasAlternatives) {
            // A ByCount limit has no weight, so only weight-based limits produce a value.
            when (val alternativeVariantLuggage = secondVariant!!.baggage) {
                is Limit.ByCount -> null
                is Limit.ByWeight -> alternativeVariantLuggage.weight
                is Limit.ByWeightAndCount -> alternativeVariantLuggage.weight
                is Limit.Unbounded -> null
                is Limit.Unset -> null
            }
        } else null

        return VariantGroupItem(
            minimalPrice,
            travelGroup,
            if (hasAlternatives) {
                VariantGroupItem.Alternatives(
                    formatPrice(secondVariant!!.price),
                    formatPrice(priceDelta!!),
                    alternativeLuggageWeightLimit,
                )
            } else {
                null
            },
        )
    }

    fun hasAlternatives(
        selectedVariantGroup: SearchVariantGroup,
    ): Boolean {
        val firstVariant = selectedVariantGroup.firstVariant
        val secondVariant = selectedVariantGroup.variants.getOrNull(1)
        return firstVariant.baggage.isBlankStatus()
                && secondVariant != null
                && !secondVariant.baggage.isBlankStatus()
    }
}
