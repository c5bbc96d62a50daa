/*
 * Baggage purchase state: a blocked flag, a nullable error and minimum baggage, added and
 * completed counts, and the products in process.
 */
package app.ancillary3

import ancillary2.BaggageAncillary
import app.ancillary4.AncBaggage

data class BaggagesInfo(
    val isBlocked: Boolean,
    val error: ProcessError?,
    val minBaggageToPurchase: AncBaggage?,
    val addedCount: Int,
    val completedCount: Int,
    val processProducts: List<BaggageAncillary>
) : InfoBase()
