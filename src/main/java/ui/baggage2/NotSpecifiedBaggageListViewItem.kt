/*
 * Holds a target and direction with baggage options and their selection flags, plus an error flag;
 * the id is the target's passengerCountKey.
 */
package ui.baggage2

import app.ancillary3.DirectionDescription
import app.ancillary3.OfferPosition
import app.baggage.passengerCountKey
import app.locale2.Identifiable

data class NotSpecifiedBaggageListViewItem(
    val target: OfferPosition.OfferPositionTarget,
    val direction: DirectionDescription,
    val selectableBaggages: List<SelectableBaggage>,
    val withError: Boolean
) : Identifiable<String> {
    override val id: String = target.passengerCountKey()
}
