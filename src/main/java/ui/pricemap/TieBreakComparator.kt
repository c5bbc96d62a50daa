/*
 * Orders country headers by a wrapped comparator and, only when it reports a tie, falls back to
 * comparing country names.
 */
package ui.pricemap

import app.search.model3.SearchItem
import java.util.Comparator

/**
 * Compares with additional ordering by country name
 */
class TieBreakComparator(
    private val comparator: Comparator<SearchItem.CountryHeader>
) : Comparator<SearchItem.CountryHeader> {
    override fun compare(o1: SearchItem.CountryHeader, o2: SearchItem.CountryHeader): Int {
        val compare = comparator.compare(o1, o2)
        return if (compare == 0) {
            compareValues(o1.countryName, o2.countryName)
        } else {
            compare
        }
    }
}
