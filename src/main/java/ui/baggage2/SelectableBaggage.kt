/*
 * Pairs one baggage with whether it is currently selected.
 */
package ui.baggage2

import app.ancillary4.AncBaggage

data class SelectableBaggage(
    val baggage: AncBaggage,
    val isSelected: Boolean
)
