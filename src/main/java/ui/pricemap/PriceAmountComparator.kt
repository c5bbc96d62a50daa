package ui.pricemap

import pricemap.PriceGeoPoint
import java.util.Comparator

/**
 * Base comparator to sort items by ticket cheapest price
 */
class PriceAmountComparator: Comparator<PriceGeoPoint> {
    /**
     * compareValues ranks null lowest, so points without a price sort first.
     */
    override fun compare(o1: PriceGeoPoint, o2: PriceGeoPoint): Int {
        return compareValues(
            o1.cheapest?.price?.amount,
            o2.cheapest?.price?.amount
        )
    }
}
