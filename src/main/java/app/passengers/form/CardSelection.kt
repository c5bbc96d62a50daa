/*
 * Traveller action holding an optional mileage card and a callback taking a nullable card.
 */
package app.passengers.form

import travel.MileageCard

internal class CardSelection(
    val selectedCard: MileageCard?,
    val onUpdate: (MileageCard?) -> Unit,
) : TravellerAction
