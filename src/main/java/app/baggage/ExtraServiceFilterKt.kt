/*
 * Keeps only the BaggageTypeAncillary entries of an ancillary list, in their original order.
 */
package app.baggage

import ancillary2.AncillaryItem
import ancillary2.BaggageTypeAncillary

fun List<AncillaryItem>.filterExtraServices(): List<BaggageTypeAncillary> {
    return filterIsInstance<BaggageTypeAncillary>()
}
