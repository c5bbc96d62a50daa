/*
 * Pairs a direction with one selected baggage for a list row; the private target is used only to
 * build the id through passengerCountKey.
 */
package ui.baggage2

import app.ancillary3.DirectionDescription
import app.ancillary3.OfferPosition
import app.ancillary4.AncBaggage
import app.baggage.passengerCountKey
import app.locale2.Identifiable

data class AddedBaggageListViewItem(
    private val target: OfferPosition.OfferPositionTarget,
    val direction: DirectionDescription,
    val selectedBaggage: AncBaggage
) : Identifiable<String> {
    override val id: String = target.passengerCountKey()
}
