/*
 * TravellerAction pairing an index with a MileageCard in telmeRo, which may be null.
 */
package app.passengers.form

import travel.MileageCard

internal class IndexedLoyaltyCard(val index: Int, val telmeRo: MileageCard?) : TravellerAction
