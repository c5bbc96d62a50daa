/*
 * Converts search inputs into the shapes the streaming request uses: cabin classes become
 * lowercase names, date pairs become lists of ISO dates, and trips become departure and arrival
 * codes. Each mapping is exposed as a function-typed property that points at a private function.
 */
package app.pricechart.repository

import app.locale2.DateUtils
import app.search.model5.CabinClass2
import app.search.query.DateSelection
import app.search.query.TripParams
import ru.zenvinex.pricechart.data.network.model.TripJson

internal object PriceChartMappers {
    private const val ECONOMY = "economy"
    private const val BUSINESS = "business"
    private const val FIRST = "first"

    val cabinClassName: (CabinClass2) -> String = ::mapCabinClass
    val mapDates: (List<Pair<DateSelection, DateSelection?>>) -> List<List<String>> = ::buildDateRanges
    val mapTrips: (List<TripParams>) -> List<TripJson> = ::buildTrips

    /**
     * The when covers every CabinClass2 value without an else, so adding an enum value stops this
     * from compiling until the new value gets a name.
     */
    private fun mapCabinClass(cabinClass: CabinClass2): String = when(cabinClass) {
        CabinClass2.ECONOMY -> ECONOMY
        CabinClass2.BUSINESS -> BUSINESS
        CabinClass2.FIRST -> FIRST
    }

    private fun buildDateRanges(
        dates: List<Pair<DateSelection, DateSelection?>>
    ): List<List<String>> = buildList {
        // Each pair becomes one inner list holding the start selection's startDate, followed by
        // the second selection's endDate only when that selection is present. A one-way pair
        // therefore gives a single-element list and a round trip gives two elements.
        dates.forEach { (start, endOrNull) ->
            add(
                buildList {
                    add(DateUtils.formatIsoDate(start.startDate.toDate()))
                    endOrNull?.let { selection -> add(DateUtils.formatIsoDate(selection.endDate.toDate())) }
                }
            )
        }
    }

    private fun buildTrips(trips: List<TripParams>): List<TripJson> = trips.map { params ->
        TripJson(from = params.departure.code, to = params.arrival.code)
    }
}
