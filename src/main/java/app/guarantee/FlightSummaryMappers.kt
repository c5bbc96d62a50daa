/*
 * Maps a product cart into guarantee summary state: firstSegment picks the guarantee offer from
 * the cart, and toSummaryItem wraps such an offer, plus caller-supplied flags, into an Available
 * state.
 */
package app.guarantee

import cyrovia.GuaranteeOffer
import app.cart.ProductCart
import ru.zenvinex.core.main.model.Price

internal fun ProductCart.firstSegment(): GuaranteeOffer? {
    // Null when no active item is a GuaranteeOffer; with several, the earliest in activeItems
    // wins.
    return activeItems.filterIsInstance<GuaranteeOffer>().firstOrNull()
}

internal fun GuaranteeOffer.toSummaryItem(
    isSelected: Boolean,
    isSmartSplitAviaRailway: Boolean,
    title: String,
    isGuaranteeConversionEnabled: Boolean,
    totalEconomy: Price,
    hasTransfers: Boolean,
): GuaranteeState {
    return GuaranteeState.Available(
        isSelected = isSelected,
        isSmartSplitAviaRailway = isSmartSplitAviaRailway,
        title = title,
        price = price,
        isGuaranteeConversionEnabled = isGuaranteeConversionEnabled,
        totalEconomy = totalEconomy,
        hasTransfers = hasTransfers,
    )
}
