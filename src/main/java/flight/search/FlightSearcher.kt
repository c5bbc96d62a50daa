/*
 * Declares a source of per-day flight prices. Each date entry pairs a date selection with an
 * optional second one, and prices stream out as CategoryItem values.
 */
package flight.search

import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.DateSelection
import app.search.query.SearchOptions2
import app.search.query.TripParams
import price.chart.CategoryItem
import io.reactivex.rxjava3.core.Observable

interface FlightSearcher {
    fun getDayPrices(
        dates: List<Pair<DateSelection, DateSelection?>>,
        trips: List<TripParams>,
        searchOptions: SearchOptions2,
        searchTravelGroup: SearchTravelGroup,
        cabinClass: CabinClass2,
    ): Observable<CategoryItem>
}
