/*
 * Trip filter action carrying a new Sorting, with no trip index.
 */
package app.filters

import app.search.filter3.Sorting

class SortingChange(
    val sorting: Sorting
) : TripFilterAction
