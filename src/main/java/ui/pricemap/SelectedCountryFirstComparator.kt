package ui.pricemap

import app.search.model3.SearchItem
import java.util.Comparator

/**
 * Compares intended to sort selected departure country first in the price map countries list
 */
class SelectedCountryFirstComparator(private val departureCountry: String) : Comparator<SearchItem.CountryHeader> {
    /**
     * false sorts before true, so the departure country comes first. Every other pair compares
     * equal.
     */
    override fun compare(o1: SearchItem.CountryHeader, o2: SearchItem.CountryHeader): Int {
        return compareValues(
            o1.countryISOAlpha2.code != departureCountry,
            o2.countryISOAlpha2.code != departureCountry,
        )
    }
}
