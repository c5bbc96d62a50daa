/*
 * Trip filter action applying a SearchFilter to the trip at tripIndex.
 */
package app.filters

import app.search.filter3.SearchFilter

class TripFilterChange(
    val tripIndex: Int,
    val filter: SearchFilter
) : TripFilterAction
