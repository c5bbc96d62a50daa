/*
 * List row holding only a target and direction; its id is the target's passengerCountKey, and the
 * target itself stays private.
 */
package ui.baggage2

import app.ancillary3.DirectionDescription
import app.ancillary3.OfferPosition
import app.baggage.passengerCountKey
import app.locale2.Identifiable

data class UnavailableBaggageListViewItem(
    private val target: OfferPosition.OfferPositionTarget,
    val direction: DirectionDescription
) : Identifiable<String> {
    override val id: String =
        target.passengerCountKey()
}
