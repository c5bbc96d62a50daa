/*
 * Builds the baggage/price difference item shown for a variant, optionally against a second
 * variant. When both variants travel only by train there is no item. Otherwise a price difference,
 * when one exists, sets the image and text; without it the base variant's baggage limit sets both.
 * The badge always comes from the base variant's baggage limit, whichever branch produced the
 * text.
 */
package search.ui.mapper

import currency.CurrencyTool
import app.quantity.Limit
import app.search.model.SearchVariant as Variant
import searchresources.R
import text.TextArg
import text.UiText
import app.model.TransportMode
import app.search.model4.BaggageUiData as VariantDiffUiData

class SearchVariantDiffMapper(
    private val currencyTool: CurrencyTool,
) {
    /**
     * The != false check also counts a null second variant as train-only, so a train-only base
     * with no second variant returns null.
     */
    fun buildVariantDiff(baseVariant: Variant, secondVariant: Variant?): VariantDiffUiData? {
        // No diff when both variants go by train only
        if (baseVariant.carriers.all { it == TransportMode.TRAIN } &&
            secondVariant?.carriers?.all { it == TransportMode.TRAIN } != false
        ) return null

        // The difference is second minus base, so it is positive when the second variant costs
        // more; with no second variant it stays null and the baggage text is used.
        val priceDiff = secondVariant?.price?.minus(baseVariant.price)
        val description = priceDiff?.let {
            UiText.resource(
                R.string.variant_price_difference,
                TextArg.string(currencyTool.format(it))
            )
        } ?: toDescription(baseVariant.baggage)

        return VariantDiffUiData(
            priceDiff?.let { VariantDiffUiData.BaggageImage.PRICE } ?: toCheckStatus(baseVariant.baggage),
            description,
            toPriceBadge(baseVariant.baggage)
        )
    }

    /**
     * Exhaustive over the Limit cases: every counted or weighted limit maps to CHECK_OK, Unset
     * maps to NO_INFO, and Unbounded maps to CROSS.
     */
    private fun toCheckStatus(limit: Limit): VariantDiffUiData.BaggageImage = when (limit) {
        Limit.Unset -> VariantDiffUiData.BaggageImage.NO_INFO
        Limit.Unbounded -> VariantDiffUiData.BaggageImage.CROSS
        is Limit.ByCount, is Limit.ByWeight, is Limit.ByWeightAndCount -> VariantDiffUiData.BaggageImage.CHECK_OK
    }

    /**
     * The count selects the plural form and is also passed as the number argument; the combined
     * case passes count first and weight second.
     */
    private fun toDescription(limit: Limit): UiText = when (limit) {
        is Limit.ByCount -> UiText.plural(R.plurals.limit_count, limit.units, TextArg.number(limit.units))
        is Limit.ByWeight -> UiText.resource(R.string.limit_amount, TextArg.number(limit.weight))
        is Limit.ByWeightAndCount -> UiText.resource(
            R.string.limit_counted_amount,
            TextArg.number(limit.units),
            TextArg.number(limit.weight)
        )
        Limit.Unset -> UiText.resource(R.string.limit_no_info)
        Limit.Unbounded -> UiText.resource(R.string.limit_not_included)
    }

    /**
     * Only ByWeightAndCount gets a badge; its second argument is the digit count of weight plus 2,
     * e.g. weight 23 gives 4.
     */
    private fun toPriceBadge(limit: Limit): VariantDiffUiData.BaggageSpannableParams? = when (limit) {
        is Limit.ByWeightAndCount -> VariantDiffUiData.BaggageSpannableParams(
            R.drawable.limit_badge,
            limit.weight.toString().length + 2,
            0
        )
        else -> null
    }
}
