/*
 * Guarantee booking state: either nothing yet, loading, or available with the selection, price,
 * economy total and flags the sheet renders.
 */
package app.guarantee

import ru.zenvinex.core.main.model.Price

internal sealed interface GuaranteeState {
    object NoState: GuaranteeState
    data object Loading: GuaranteeState
    data class Available(
        val isSelected: Boolean,
        val isSmartSplitAviaRailway: Boolean,
        val title: String,
        val price: Price,
        val isGuaranteeConversionEnabled: Boolean,
        val totalEconomy: Price,
        val hasTransfers: Boolean,
    ): GuaranteeState
}
