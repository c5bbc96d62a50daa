package search.ui.mapper

import currency.CurrencyTool
import app.quantity.Limit
import app.search.model.SearchVariant as Variant
import searchresources.R
import text.TextArg
import text.UiText
import app.model.TransportMode
import uimodel.VariantDiffUiData

class SearchVariantDiffMapper(
    private val currencyTool: CurrencyTool,
) {
    /**
     * A null second variant counts as train-only, so a train-only base with no second variant also
     * gives null. An empty transportModes list also counts as train-only.
     */
    fun buildVariantDiff(baseVariant: Variant, secondVariant: Variant?): VariantDiffUiData? {
        // No diff when both variants go by train only
        if (baseVariant.transportModes.all { it == TransportMode.TRAIN } &&
            secondVariant?.transportModes?.all { it == TransportMode.TRAIN } != false
        ) return null

        // Second price minus base price, e.g. 130 - 100 gives 30. It stays null when there is no
        // second variant.
        val priceDiff = secondVariant?.price?.minus(baseVariant.price)
        val description = priceDiff?.let {
            UiText.resource(
                R.string.variant_price_difference,
                TextArg.string(currencyTool.format(it))
            )
        } ?: toDescription(baseVariant.limit)

        // With a second variant the status is PRICE and the description shows the difference.
        // Otherwise both come from the base limit. The badge always follows the base limit.
        return VariantDiffUiData(
            priceDiff?.let { VariantDiffUiData.Status.PRICE } ?: toCheckStatus(baseVariant.limit),
            description,
            toPriceBadge(baseVariant.limit)
        )
    }

    private fun toCheckStatus(limit: Limit): VariantDiffUiData.Status = when (limit) {
        Limit.NoInfo -> VariantDiffUiData.Status.NO_INFO
        Limit.NotIncluded -> VariantDiffUiData.Status.CROSS
        is Limit.Counted, is Limit.Amount, is Limit.CountedAmount -> VariantDiffUiData.Status.CHECK_OK
    }

    private fun toDescription(limit: Limit): UiText = when (limit) {
        is Limit.Counted -> UiText.plural(R.plurals.limit_count, limit.count, TextArg.number(limit.count))
        is Limit.Amount -> UiText.resource(R.string.limit_amount, TextArg.number(limit.amount))
        is Limit.CountedAmount -> UiText.resource(
            R.string.limit_counted_amount,
            TextArg.number(limit.count),
            TextArg.number(limit.amount)
        )
        Limit.NoInfo -> UiText.resource(R.string.limit_no_info)
        Limit.NotIncluded -> UiText.resource(R.string.limit_not_included)
    }

    /**
     * Only CountedAmount gets a badge; its second argument is the digit count of amount plus 2,
     * e.g. amount 23 gives 4.
     */
    private fun toPriceBadge(limit: Limit): VariantDiffUiData.Badge? = when (limit) {
        is Limit.CountedAmount -> VariantDiffUiData.Badge(
            R.drawable.limit_badge,
            limit.amount.toString().length + 2,
            0
        )
        else -> null
    }
}
