package ui.pricemap

import pricemap.PriceGeoPoint
import java.util.Comparator

/**
 * Base comparator to sort items by ticket cheapest price
 */
class PriceAmountComparator: Comparator<PriceGeoPoint> {
    /**
     * Points without a price sort last, so the first point holds the lowest price.
     */
    override fun compare(o1: PriceGeoPoint, o2: PriceGeoPoint): Int {
        return nullsLast<Long>().compare(
            o1.cheapest?.price?.amount,
            o2.cheapest?.price?.amount
        )
    }
}
