/*
 * Bundles selected bags with product info; Ancillary members come from the private info, and
 * baggage returns the same list as bags.
 */
package ancillary2

import app.ancillary3.AncProductSubgroup
import app.ancillary3.Bag

data class BaggageAncillary(
    val bags: List<Bag>,
    private val info: AncProductInfo,
) : Ancillary by info, AncillaryItem {

    val subgroup: AncProductSubgroup get() = info.subgroup
    val isBaggageSelected: Boolean
        get() = info.isBaggageSelected
    val baggage: List<Bag> get() = bags
}
