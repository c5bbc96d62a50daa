package app.search.model

import app.search.filter3.FilterOptions
import app.search.filter3.SearchFilters
import app.search.filter3.Sorting

/**
 * Holds filter options, sorting and a filter list for one offer.
 */
interface TripDetails {

    val currencyInfo: FilterOptions

    val carrierInfo: Sorting

    /** The sorting ([carrierInfo]), under the name the result screens read. */
    val sorting: Sorting
        get() = carrierInfo

    val fareBreakdown: List<SearchFilters>

    /** The per-trip filters ([fareBreakdown]) and the offer's filters ([currencyInfo]), as the filter screen reads them. */
    val trips: List<SearchFilters> get() = fareBreakdown
    val details: FilterOptions get() = currencyInfo
}
