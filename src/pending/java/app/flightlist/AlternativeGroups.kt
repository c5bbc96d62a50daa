package app.flightlist

import uistate.DirectFlightUiState
import app.search.model.Segment
import app.search.model.SearchVariantGroup
import currency.CurrencyTool
import text.UiText
import ru.zenvinex.core.main.model.Price
import app.util4.DateFormatter
import v70.R

/**
 * First segment of the first trip of the first variant.
 */
private val SearchVariantGroup.firstFare: Segment
    get() = firstVariant.trips.first().segments.first()

/**
 * Converts given [alternativeGroups] to [DirectFlightUiState] with given [isBaggageSelected] flag in mind.
 */
@Suppress("MagicNumber")
fun buildItems(
    currencyTool: CurrencyTool,
    selectedVariant: SearchVariantGroup,
    alternativeGroups: List<SearchVariantGroup>,
    isBaggageSelected: Boolean,
): List<DirectFlightUiState> {
    // minBy throws on an empty list, so alternativeGroups must not be empty. Every group whose
    // first price equals the lowest gets canBuy.
    val theCheapestVariant = alternativeGroups.minBy { it.firstVariant.price }
    // Only the first group for each arrival time is kept, so a later group with the same time is
    // dropped even when it is the selected one.
    return alternativeGroups
        .distinctBy { it.firstFare.arrivalTime }
        .map { variant ->
            val firstFare = variant.firstFare
            val deltaPrice = priceDelta(currencyTool, isBaggageSelected, selectedVariant, variant)
            DirectFlightUiState(
                with(DateFormatter) { firstFare.arrivalTime.formatTime() },
                isSelected = variant.groupId == selectedVariant.groupId,
                hasIcon = variant.firstVariant.price == theCheapestVariant.firstVariant.price,
                isHighlighted = deltaPrice.second,
                subtitle = deltaPrice.first,
                variantGroup = variant,
            )
        }
}

/**
 * Returns for given [this] of [SearchVariantGroup] the price for either WO or BAG tariff, depending on the [isBagSelected] flag.
 */
private fun SearchVariantGroup.priceFor(isBagSelected: Boolean): Price = variants
    .getOrNull(1)
    .let { bagVariant ->
        if (isBagSelected && bagVariant != null && bagVariant.baggage?.isPresent() == true) {
            bagVariant.price
        } else {
            firstVariant.price
        }
    }

/**
 * Calculates [Pair] for given price delta between [toGroup] and [fromGroup] in the context of the [isBaggageSelected] flag.
 */
@Suppress("MagicNumber")
private fun priceDelta(
    currencyTool: CurrencyTool,
    isBaggageSelected: Boolean,
    fromGroup: SearchVariantGroup,
    toGroup: SearchVariantGroup,
): Pair<UiText, Boolean> = if (fromGroup.groupId == toGroup.groupId) {
    // The selected group shows a label rather than a zero delta.
    Pair<UiText, Boolean>(UiText.fromRes(R.string.current_variant), false)
} else {
    val from = fromGroup.priceFor(isBaggageSelected)
    val to = toGroup.priceFor(isBaggageSelected)

    // Equal prices show the minus label instead of a formatted zero.
    if (from == to) {
        Pair<UiText, Boolean>(UiText.fromRes(R.string.minus), false)
    } else {
        // For example, from 5000 to 5800 gives +800, not cheaper. From 5000 to 4200 gives -800,
        // shown without an added plus and marked cheaper.
        val delta = to - from
        val deltaFormatted = currencyTool.format(delta)
        if (delta.amount > 0) {
            Pair<UiText, Boolean>(UiText.fromString("+$deltaFormatted"), false)
        } else {
            Pair<UiText, Boolean>(UiText.fromString("$deltaFormatted"), true)
        }
    }
}
