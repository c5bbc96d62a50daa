/*
 * Converts search queries and trip parameters into price map display values: a date range and its
 * text, a fare filter label, and a route with dates. Each public function only delegates to a
 * private builder. toDateRange builds a DateRangeUi from the first trip plus, when several exist,
 * the last trip; formatDates renders such a range as text.
 */
package app.pricemap2

import app.locale2.DateUtils
import app.search.query.SearchQuery
import app.search.query.TripParams
import fare.FareType
import pricemap.TripRoute

fun formatDates(dateRange: DateRangeUi): String = buildDatesText(dateRange)

fun toDateRange(query: SearchQuery): DateRangeUi = buildDateRange(query)

fun getFilterLabel(filter: FareType): String = buildFilterLabel(filter)

fun pickSingleItinerary(trips: List<TripParams>): TripParams? =
    findSingleItinerary(trips)

fun toPriceRange(trip: TripParams): TripRoute = buildPriceRange(trip)

private fun buildDatesText(dateRange: DateRangeUi): String {
    return buildString {
        // The score is 1 or 2 for the outbound part plus 0, 1 or 2 for the return. A one-way exact
        // date gives 1+1=2, so "d MMM"; a one-way flexible date gives 2+1=3, so "dd.MM"; a round
        // trip with exact dates gives 1+0=1.
        val format = if (dateRange.flexibilityScore > 2) "dd.MM" else "d MMM"

        append(
            DateUtils.format2(
                dateRange.toStart,
                format
            )
        )
        // A flexible outbound adds its end date, e.g. "3 Jun-5 Jun", and a return then follows
        // after " - ".
        if (dateRange.isToFlexAble) {
            append(
                "-" + DateUtils.format2(
                    dateRange.toEnd,
                    format
                )
            )
        }

        if (dateRange.fromStart != null) {
            append(
                " - " + DateUtils.format2(
                    dateRange.fromStart,
                    format
                )
            )
            if (dateRange.isFromFlexAble) {
                append(
                    "-" + dateRange.fromEnd?.let {
                        DateUtils.format2(
                            it,
                            format
                        )
                    }
                )
            }
        }
    }
}

private fun buildDateRange(query: SearchQuery): DateRangeUi {
    // first() throws on an empty trip list, so the query needs at least one trip.
    val date = query.trips.first().date
    val toStart = date.startDate.toDate()
    val toEnd = date.endDate.toDate()

    val trip = findSingleItinerary(query.trips)
    val fromStart = trip?.date?.startDate?.toDate()
    val fromEnd = trip?.date?.endDate?.toDate()

    // Flexible means the date window spans more than one day; for a one-way search both return
    // dates are null, so the return is not flexible.
    val isToFlexible = toStart != toEnd
    val isFromFlexible = fromStart != fromEnd

    return DateRangeUi(
        toStart = toStart,
        toEnd = toEnd,
        isToFlexAble = isToFlexible,
        fromStart = fromStart,
        fromEnd = fromEnd,
        isFromFlexAble = isFromFlexible,
    )
}

private fun buildFilterLabel(fareType: FareType): String {
    // The when over FareType has no else branch, so a new fare type needs its own label here.
    return when (fareType){
        FareType.DIRECT -> "прямые"
        FareType.WITH_BAGGAGE -> "с багажом"
        FareType.ONLY_AVIA -> "только авиа"
    }
}

/**
 * With two or more trips the last one is taken as the return leg; a single trip yields null.
 */
private fun findSingleItinerary(trips: List<TripParams>): TripParams? =
    if (trips.size > 1) trips.last() else null

private fun buildPriceRange(trip: TripParams): TripRoute = TripRoute(
    departure = trip.departure.originCode,
    arrival = trip.arrival.departureCode,
    fromDate = trip.date.startDate.toDate(),
    toDate = trip.date.endDate.toDate(),
)
